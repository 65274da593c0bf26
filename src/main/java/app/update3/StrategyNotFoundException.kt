/*
 * Updater error whose message quotes the target that has no strategy.
 */
package app.update3

class StrategyNotFoundException(target: String): UpdaterException("Application updater %s Error: \"%s\"".format("not found application strategy.", "Not found target \"$target\"."))
