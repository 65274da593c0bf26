/*
 * Updater error whose message quotes the missing package name.
 */
package app.update3

class PackageNotFoundException(packageName: String) : UpdaterException("Application updater %s Error: \"%s\"".format("not found bundle data.", "Not found package name \"$packageName\"."))
