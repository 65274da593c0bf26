/*
 * Declares HistoryListener as an empty interface with no members.
 */
package app.editor.history

interface HistoryListener
