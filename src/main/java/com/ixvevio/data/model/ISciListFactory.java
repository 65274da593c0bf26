/*
 * Creates SciList and SmartList instances sized by an initial capacity.
 */
package com.ixvevio.data.model;

interface ISciListFactory<T extends Comparable<T>> {

    ISciList<T> newSciList(int capacity);
    ISmartList<T> newSmartList(int capacity);

}
