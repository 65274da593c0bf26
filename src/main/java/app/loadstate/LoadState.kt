/*
 * Names the three phases of a load: loading, failed, or holding data.
 */
package app.loadstate

enum class LoadState { LOADING, ERROR, DATA }
