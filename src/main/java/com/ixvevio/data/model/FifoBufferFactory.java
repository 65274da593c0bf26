/*
 * Builds fixed-capacity ring buffers of primitive values for seven element types (Double, Float,
 * Long, Integer, Short, Byte and Date) and hands them out by Class through create or createSmart.
 * Each buffer keeps its values in a backing array plus a head offset. While the buffer is filling,
 * new values go at the slot equal to the current size and head stays 0. Once it is full, each
 * append overwrites the oldest slot and moves head forward, so logical index 0 tracks the oldest
 * value. Reads, writes, searches and scans convert indices through the shared toPhysicalIndex and
 * toLogicalIndex helpers, and split work into two array blocks when the data wraps past the array
 * end.
 */
package com.ixvevio.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixvevio.core.model.DoubleValues;
import com.ixvevio.core.model.IntegerValues;
import com.ixvevio.data.numerics.SearchMode;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public final class FifoBufferFactory {

	/**
	 * Maps a boxed element Class to an anonymous ISciListFactory that builds both the plain and
	 * the Smart buffer for that type. It is filled once in the static block and only read
	 * afterwards. Lookups use exact Class equality, so a subclass of a registered type finds no
	 * entry.
	 */
	private static final HashMap factoriesByType = new HashMap();

	static {
		// Each registration pairs the type with a factory whose two methods pass initialCapacity
		// straight through as the fixed ring capacity, which is the most values the buffer will
		// hold.
		factoriesByType.put(Double.class, new ISciListFactory<Double>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferDouble(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferDouble(initialCapacity);
			}
		});

		factoriesByType.put(Float.class, new ISciListFactory<Float>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferFloat(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferFloat(initialCapacity);
			}
		});

		factoriesByType.put(Long.class, new ISciListFactory<Long>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferLong(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferLong(initialCapacity);
			}
		});

		factoriesByType.put(Integer.class, new ISciListFactory<Integer>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferInteger(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferInteger(initialCapacity);
			}
		});

		factoriesByType.put(Short.class, new ISciListFactory<Short>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferShort(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferShort(initialCapacity);
			}
		});

		factoriesByType.put(Byte.class, new ISciListFactory<Byte>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferByte(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferByte(initialCapacity);
			}
		});

		// FifoBufferDate keeps its values in long arrays, so this is the one entry whose
		// registered Class differs from the primitive the buffer stores.
		factoriesByType.put(Date.class, new ISciListFactory<Date>() {
			@Override
			public ISmartList newSmartList(int initialCapacity) {
				return new SmartFifoBufferDate(initialCapacity);
			}

			@Override
			public ISciList newSciList(int initialCapacity) {
				return new FifoBufferDate(initialCapacity);
			}
		});
	}

	/**
	 * Logical index of the oldest value, and the head value of an unwrapped buffer. When head
	 * equals this value, physical and logical indices coincide and both converters skip the
	 * modulo.
	 */
	public static final int NORMALIZED_BASE_INDEX = 0;

	/**
	 * Takes a normalized 0 based index and turns into an corrected one for the first element of the underlying fifo buffer.
	 *
	 * @param inputIndex the input normalized 0 based index
	 * @param size       the current size of the buffer
	 * @param head       the current head offset
	 * @return the real index into the buffer such that {@code {0..Size} -> {Head..Capacity} U {0..Head}}
	 */
	static int toPhysicalIndex(int inputIndex, int size, int head) {
		// Maps a logical position to a backing-array slot by offsetting from head and wrapping
		// with modulo size. With head 0 the input is returned unchanged. Example: size 5, head 3:
		// logical 0 maps to slot 3, and logical 2 maps to (3+2)%5 = 0, so the third-oldest value
		// sits at the array start. With a size of 0 and a nonzero head, the modulo throws
		// ArithmeticException.
		return head == 0 ? inputIndex : (head + inputIndex) % size;
	}

	/**
	 * Takes an un-normalized index and corrects it such that {@code {Head..Capacity} U {0..Head} -> {0..Size}}
	 *
	 * @param inputIndex the input index
	 * @param size       the current size of the underlying buffer
	 * @param head       the current head or start index
	 * @return the normalized 0 based index
	 */
	static int toLogicalIndex(int inputIndex, int size, int head) {
		// Inverse of toPhysicalIndex: it subtracts head and adds size before the modulo, so the
		// intermediate never goes negative. Example: size 5, head 3: slot 0 gives (0-3+5)%5 = 2
		// and slot 4 gives (4-3+5)%5 = 1, matching the forward mapping. With head 0 the slot is
		// returned as is.
		return head == NORMALIZED_BASE_INDEX ? inputIndex : (inputIndex - head + size) % size;
	}

	/**
	 * Looks up the factory for the exact element Class and returns a new plain ring buffer holding
	 * at most fifoCapacity values. An unregistered type raises UnsupportedOperationException
	 * naming its simple class name. A null type gets no entry from the map and then throws
	 * NullPointerException while the message is built.
	 */
	public static <T extends Comparable<T>> ISciList<T> create(Class<T> type, int fifoCapacity) {
		ISciListFactory factory = (ISciListFactory<T>) factoriesByType.get(type);
		if (factory == null) {
			throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
		}

		return factory.newSciList(fifoCapacity);
	}

	/**
	 * Uses the same lookup and failure rules as create, but returns the Smart variant, whose
	 * two-argument findIndex overloads work out sortedness themselves before searching.
	 */
	@Deprecated
	public static <T extends Comparable<T>> ISmartList<T> createSmart(Class<T> type, int fifoCapacity) {
		ISciListFactory factory = (ISciListFactory<T>) factoriesByType.get(type);
		if (factory == null) {
			throw new UnsupportedOperationException(String.format("Type %s is not supported by FifoBufferFactory", type.getSimpleName()));
		}

		return factory.newSmartList(fifoCapacity);
	}

	/**
	 * Adds whole-buffer convenience queries on top of FifoBufferShort. Nothing here changes
	 * storage, so all ring mechanics come from the parent.
	 */
	static class SmartFifoBufferShort extends FifoBufferShort implements ISmartList<Short> {
		public SmartFifoBufferShort(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferShort(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferShort> CREATOR = new Parcelable.Creator<SmartFifoBufferShort>() {
			@Override
			public SmartFifoBufferShort createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferShort[] newArray(int size) {
				return new SmartFifoBufferShort[size];
			}
		};

		/**
		 * Re-runs isDataSortedAscending across every held value on each call and passes the result
		 * as the isSorted flag to the three-argument overload. Each search therefore pays for a
		 * full sortedness scan first.
		 */
		@Override
		public int findIndex(Short searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		/**
		 * Takes the same route for a raw double; the value is narrowed to short later, inside
		 * findIndex(double, SearchMode, boolean).
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		/**
		 * Checks logical range 0..size-1 with a fixed tolerance of 0.000125. isEvenlySpaced
		 * returns -1.0 for a wrapped range whose pieces disagree, and any negative result makes
		 * this false.
		 */
		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, size, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, size);
		}
	}

	/**
	 * Ring buffer over the short[] items array of SciListBaseShort, whose size and modCount fields
	 * it updates directly. Insert and subList are refused, so values enter only by append at the
	 * newest end. Index-based access goes through the logical-to-physical mapping.
	 */
	static class FifoBufferShort extends SciListBaseShort implements IFifoBuffer {
		/**
		 * Physical slot of the oldest value. It stays 0 while the buffer fills; once the buffer is
		 * full, each single append moves it forward by one, wrapping at capacity.
		 */
		private int head = NORMALIZED_BASE_INDEX;
		/**
		 * Temporary storage for the in-place rotation in getItemsArray. Half the capacity is
		 * enough because only the shorter of the two wrapped blocks is staged here.
		 */
		private short[] scratch;
		/**
		 * Fixed maximum number of values. Appends past it overwrite the oldest value instead of
		 * growing the array.
		 */
		public final int capacity;

		public FifoBufferShort(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			// Integer division rounds down: capacity 5 asks for a 2-slot scratch. That is still
			// enough, because the shorter of two blocks totalling at most 5 holds at most 2.
			scratch = createArray(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			// Chooses where the next value goes and, when wrapping, advances head as a side
			// effect, so each call must be matched by exactly one write. Not full with head 0:
			// returns size and leaves head alone. Full or already wrapped: returns the old head
			// slot, whose oldest value is about to be overwritten, and moves head on by one.
			// Example: capacity 4, size 4, head 0 returns 0 and head becomes 1.
			int startIndex = head;
			if (head > 0 || size == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = size;
			}
			return startIndex;
		}

		/**
		 * Overwrites one value at a logical position and returns the previous one. The index is
		 * mapped through head, so position 0 is the oldest value even after wrapping. Size and
		 * head are unchanged.
		 */
		@Override
		protected short replaceItem(int index, short value) {
			int physicalIndex = toPhysicalIndex(index);
			short oldValue = items[physicalIndex];
			items[physicalIndex] = value;
			++modCount;

			return oldValue;
		}

		/**
		 * Fills values with one double per requested index. values is resized to the number of
		 * indices first, and the helper receives the raw array together with head rather than
		 * values already put in order.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		/**
		 * Unboxes with doubleValue and reuses the numeric search, where the value is narrowed back
		 * to short. A null searchValue throws NullPointerException here.
		 */
		@Override
		public int findIndex(Short searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.doubleValue(), searchMode, isSorted);
		}

		/**
		 * nextWriteIndex must run before the store because it both picks the slot and, when the
		 * buffer is full, moves head past it. size is capped at capacity, so a full buffer keeps
		 * its size while its oldest value is replaced.
		 */
		@Override
		protected boolean appendItem(short item) {
			int writeIndex = nextWriteIndex();
			items[writeIndex] = item;

			size = Math.min(size + 1, capacity);
			++modCount;

			return true;
		}

		/**
		 * Searches the ring for searchValue and returns a logical index, or -1. The target is
		 * first narrowed to short by a Java cast, which drops any fraction toward zero (2.9
		 * becomes 2). Values outside the short range do not survive the cast unchanged.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			// These are the physical slots of the oldest and newest values. startIndex <= endIndex
			// means the data is one contiguous run; otherwise it wraps past the array end and is
			// searched as two blocks.
			int startIndex = toPhysicalIndex(NORMALIZED_BASE_INDEX);
			// Physical slot of the newest value. Comparing it with the oldest slot tells whether
			// the held values sit in one run.
			int endIndex = toPhysicalIndex(size - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			short value = (short) searchValue;

			// Unwrapped data gets one search over size values from the oldest slot, and the
			// helper's physical hit is mapped back to a logical index.
			if (startIndex <= endIndex) {
				// simple shift the index
				int index = utilProvider.findIndex(items, startIndex, this.size, isSorted, value, searchMode);

				return (index != -1) ? toLogicalIndex(index) : -1;
			} else if (searchMode == SearchMode.Exact) {
				// For an exact match on wrapped data, the older block from head to the array end
				// is searched first. A hit there is returned without looking at the newer block,
				// which runs from slot 0 to the newest slot.
				int index1 = utilProvider.findIndex(items, startIndex, this.capacity - this.head, isSorted, value, searchMode);
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				short[] items = this.items;
				int h = this.head;
				// Non-exact modes search both blocks, since either block may hold the answer, and
				// then decide between the two candidates.
				int index1 = utilProvider.findIndex(items, h, this.capacity - h, isSorted, value, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);
				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					short[] sa = new short[len]; // values at both candidate indices
					sa[0] = items[index1];
					sa[1] = items[index2];
					// When each block has a hit, the two candidate values go into a two-element
					// array and are searched again with the same mode and flag. A result of 0
					// picks the older block's slot; anything else, including -1, picks index2.
					int sai = utilProvider.findIndex(sa, 0, len, isSorted, value, searchMode);

					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					// When only one block matched, -1 is below any valid slot, so Math.max yields
					// the slot that was found. Example: index1 = -1 and index2 = 3 gives 3.
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			// Reached when a wrapped search finds nothing in either block.
			return -1;
		}

		/**
		 * The base constructor reads its own state first. capacity and head are then read in the
		 * order writeToParcel writes them after super.writeToParcel. scratch is not stored and is
		 * rebuilt at capacity / 2.
		 */
		FifoBufferShort(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = createArray(capacity / 2);
		}

		/**
		 * Overwrites newItemsLength consecutive values, starting at a logical index, with
		 * newItems[0..]. Both ends are mapped to slots; an end slot at or before the start slot
		 * means the range crosses the array end, and the copy is split. Example: size 5, head 3,
		 * start 1, length 2 gives slots 4 and (3+3)%5 = 1, so one value goes to slot 4 and the
		 * second to slot 0.
		 */
		@Override
		protected void setItems(int startIndex, final short[] newItems, int newItemsLength) {
			int newStartIndex = toPhysicalIndex(startIndex);
			int newEndIndex = toPhysicalIndex(startIndex + newItemsLength);
			if (newEndIndex <= newStartIndex) {
				// wrap: copy first block
				int len1 = size - newStartIndex;
				System.arraycopy(newItems, 0, items, newStartIndex, len1);
				System.arraycopy(newItems, len1, items, 0, newEndIndex);
			} else {
				System.arraycopy(newItems, 0, items, newStartIndex, newItemsLength);
			}

			// The whole bulk write counts as one modification.
			++modCount;
		}

		/**
		 * Copies count values, starting at a logical index, into values, which is resized to count
		 * first. As in the indexed overload, the helper is given the raw array and head.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * nextWriteIndex runs first, so on a wrapped or full buffer head has already moved one
		 * slot before the branches below. len is the room from the write slot to the array end.
		 */
		@Override
		protected boolean appendItems(final short[] items, final int newValuesLength) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// A batch larger than capacity keeps only its last capacity values, copied in order to
			// slots 0 onward, so the buffer restarts full and unwrapped. Example: capacity 4 with
			// batch a..f keeps c, d, e, f and head 0.
			if (newValuesLength > capacity) {
				System.arraycopy(items, newValuesLength - capacity, this.items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				size = capacity;

				++modCount;
				return true;
			} else if (newValuesLength < len) {
				// The batch fits before the array end, so one copy is enough. head stays 0 for a
				// buffer still filling; otherwise it is set just past the last written slot, where
				// the oldest remaining value now sits. Example: capacity 4, full, head 0:
				// nextWriteIndex returns 0 and sets head to 1, a batch of 2 fills slots 0 and 1,
				// and head becomes 2.
				System.arraycopy(items, 0, this.items, startIndex, newValuesLength);
				size = Math.min(size + newValuesLength, capacity);
				if (head != 0) {
					head = startIndex + newValuesLength;
				}

				++modCount;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = newValuesLength - len;

				// The batch reaches or crosses the array end: len values finish the tail, the rest
				// go to slot 0 onward, and head lands after them. Example: capacity 4, size 3,
				// head 0, batch x, y, z: x goes to slot 3, y and z to slots 0 and 1, size becomes
				// 4 and head 2. Read from head, the order is the old third value, then x, y, z.
				System.arraycopy(items, 0, this.items, startIndex, len);
				System.arraycopy(items, len, this.items, NORMALIZED_BASE_INDEX, overflowLen);

				size = Math.min(size + newValuesLength, capacity);
				head = overflowLen;

				++modCount;
				return true;
			}
		}

		/**
		 * Inserting at a position is refused, so values keep their arrival order and enter only at
		 * the newest end.
		 */
		@Override
		protected boolean insertItems(int index, short[] newItems, int newItemsLength) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertItem(int index, short item) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * Removes count values starting at a logical index and lowers size by count. Example for
		 * an unwrapped range: head 0, size 5, remove index 1 count 2: slots 3 and 4 move down to 1
		 * and 2, slots 3 and 4 are zeroed, and size becomes 3.
		 */
		@Override
		protected void removeItems(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count);
			int temp = size;
			// The new size is computed before any move; slots from nsize up to the old size are
			// zeroed once the move is done.
			int nsize = size - count;

			// An end slot at or before the start slot is handled as a range crossing the array
			// end. head is pulled back by the end slot, and the nsize slots from the end slot
			// onward move to the array start.
			if (endIndex <= startIndex) {
				// 2 block operation needed
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(this.items, nsize, size, (short) 0);
			size = nsize;
		}

		/**
		 * Passes the current size and head. Mutators that map indices do so before they update
		 * either field, so the mapping reflects the state before the change.
		 */
		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, size, head);
		}

		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, size, head);
		}

		/**
		 * Reads by logical index, so position 0 is the value at head. There is no range check
		 * beyond what the array access itself throws.
		 */
		@Override
		protected short getItem(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * Zeroes slots 0..size-1 and resets size and head to 0, so the next append lands in slot
		 * 0. An empty buffer is left untouched and its modCount does not change.
		 */
		@Override
		public void clear() {
			if (size > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, size, (short) 0);
				size = 0;
				head = 0;

				++modCount;
			}
		}

		/**
		 * Checks count values from a logical index. A start slot below the last slot means one
		 * run. Otherwise it checks the tail from the start slot to the array end, then the front
		 * of the array through the last slot, stopping at the first block that reports true.
		 */
		@Override
		public boolean containsNaN(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, count);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		/**
		 * Reports the fixed capacity, not the number of values currently held.
		 */
		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public short[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			short[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// len1 is the newer block at slots 0..head-1, and len2 is the older block from
				// head to size-1. The shorter block is parked in scratch, the longer one is
				// shifted, and the parked block is copied back on the other side. Example:
				// capacity 4, slots d a b c, head 1: d is parked, a b c slide to 0..2, and d goes
				// to 3.
				int len1 = head;
				int len2 = size - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, (short) 0); // clear the scratch!
				} else {
					// Equal blocks also land here: with len1 == len2 the older block of len2
					// values is parked, which is at most capacity / 2. The overlapping
					// System.arraycopy on the next line behaves as if it went through a temporary
					// copy, so no values are lost.
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, (short) 0); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Exposes head, so a caller holding the raw array from getItemsArray(false) can find where
		 * the oldest value sits.
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * A single run returns the helper's result directly. A wrapped range is compared in three
		 * pieces: the older block, the newer block, and the two values either side of the array
		 * seam, items[capacity - 1] and items[0]. The older block's result is returned only if all
		 * three agree within tolerance; otherwise the result is -1.0. Example: capacity 5, head 3,
		 * slots 3 4 5 1 2 holding 1..5 give the pieces (1, 2), (3, 4, 5) and the seam pair (2, 3).
		 */
		@Override
		public double isEvenlySpaced(int index, int count, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(this.items, startRawIndex, count, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(this.items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(this.items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				// The seam pair is copied into a fresh two-element array because its two values
				// are not contiguous in items.
				double delta3 = utilProvider.calculateIsEvenlySpaced(new short[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		/**
		 * A wrapped range passes only if the seam pair (last slot, then slot 0), the older block
		 * and the newer block each pass the helper's ascending test. The && chain stops at the
		 * first failure, starting with the cheap two-value seam check.
		 */
		@Override
		public boolean isSortedAscending(int index, int count) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(this.items, startRawIndex, count);
			} else {
				short[] len3 = { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(this.items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(this.items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * Writes the base state first, then capacity and head. The Parcel constructor must read
		 * them back in exactly this order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferShort> CREATOR = new Parcelable.Creator<FifoBufferShort>() {
			@Override
			public FifoBufferShort createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferShort[] newArray(int size) {
				return new FifoBufferShort[size];
			}
		};
	}

	/**
	 * Smart wrapper for int data. Apart from the element type it matches the short variant,
	 * recomputing sortedness over all held values before every two-argument search.
	 */
	static class SmartFifoBufferInteger extends FifoBufferInteger implements ISmartList<Integer> {
		public SmartFifoBufferInteger(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferInteger(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferInteger> CREATOR = new Parcelable.Creator<SmartFifoBufferInteger>() {
			@Override
			public SmartFifoBufferInteger createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferInteger[] newArray(int size) {
				return new SmartFifoBufferInteger[size];
			}
		};

		/**
		 * Computes isDataSortedAscending over the whole buffer on each call and forwards it as the
		 * isSorted flag, together with the boxed value.
		 */
		@Override
		public int findIndex(Integer searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		/**
		 * Tests the whole buffer for even spacing with the same fixed 0.000125 tolerance; a -1.0
		 * from isEvenlySpaced makes it false.
		 */
		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, size, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, size);
		}
	}

	/**
	 * int ring buffer over the items array of SciListBaseInteger. It uses the same slot layout and
	 * head rules as the other buffers here; setItem and replaceItems are this base class's single
	 * and bulk overwrite methods.
	 */
	static class FifoBufferInteger extends SciListBaseInteger implements IFifoBuffer {
		/**
		 * Slot of the oldest value; it stays 0 until the first append into a full buffer.
		 */
		private int head = NORMALIZED_BASE_INDEX;
		/**
		 * Staging area for the rotation done by getItemsArray(true), requested at capacity / 2
		 * slots.
		 */
		private int[] scratch;
		public final int capacity;

		public FifoBufferInteger(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			scratch = createItemsArray(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			// Example: capacity 3 filling from empty returns 0, 1, 2 with head 0. The fourth call
			// sees size == capacity, returns 0 and sets head to 1; the fifth returns 1 and sets
			// head to 2. The sixth returns 2 and wraps head to 0, and the size == capacity test
			// keeps the wrapping going.
			int startIndex = head;
			if (head > 0 || size == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = size;
			}
			return startIndex;
		}

		/**
		 * Removes a run of count values at a logical index. nsize is the size afterwards, and the
		 * zero fill covers slots nsize up to the old size before size is lowered.
		 */
		@Override
		protected void removeItems(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count);
			int temp = size;
			int nsize = temp - count;

			// An end slot that is not after the start slot is the wrapped case. head is reduced by
			// the end slot, and nsize values from the end slot are moved to slot 0.
			if (endIndex <= startIndex) {
				// 2 block operation with the loop back to order required
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(items, nsize, size, 0);
			size = nsize;
		}

		/**
		 * Gathers values for an arbitrary list of logical indices. The length of indexValues
		 * decides the output length, and the conversion to double happens inside the helper.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		/**
		 * Unboxes with doubleValue, so a null searchValue throws NullPointerException before any
		 * search.
		 */
		@Override
		public int findIndex(Integer searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.doubleValue(), searchMode, isSorted);
		}

		/**
		 * Appends one int at the slot chosen by nextWriteIndex. size then grows by one until it
		 * reaches capacity and stays there.
		 */
		@Override
		protected boolean appendItem(int newItem) {
			int nextWriteIndex = nextWriteIndex();
			items[nextWriteIndex] = newItem;

			size = Math.min(size + 1, capacity);
			++modCount;

			return true;
		}

		/**
		 * Uses the same two-block search as the other buffers, with the target cast to int. The
		 * cast truncates toward zero, so 7.9 searches for 7 and -7.9 for -7.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			int sipn = toPhysicalIndex(NORMALIZED_BASE_INDEX); // Start physical index
			int pieipn = toPhysicalIndex(size - 1); // Physical index of the end index
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			int value = (int) searchValue;

			// sipn <= pieipn covers head 0 and also a one-value buffer. The helper's hit is a
			// physical slot and is converted back to a logical index.
			if (sipn <= pieipn) {
				// simple shift the index
				int index =  utilProvider.findIndex(this.items, sipn, size, isSorted, value, searchMode);
				return (index != -1) ? toLogicalIndex(index) : -1;

			} else if (searchMode == SearchMode.Exact) {
				// Exact mode tries the older block, from head to the array end, first and returns
				// on a hit. The newer block, 0..pieipn, is searched only on a miss.
				int index1 = utilProvider.findIndex(items, sipn, capacity - head, isSorted, value, searchMode);
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, pieipn + 1, isSorted, value, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				int[] items = this.items;
				int h = head;
				// Non-exact modes always search both blocks, so the two candidates can be
				// compared.
				int index1 = utilProvider.findIndex(items, h, capacity - h, isSorted, value, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, pieipn + 1, isSorted, value, searchMode);

				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					int[] sa = new int[len];	 // values at both candidate indices

					sa[0] = items[index1];
					sa[1] = items[index2];

					// A second search over just the two candidate values decides between them. A
					// result of 0 selects the older block's slot index1; any other result selects
					// index2.
					int sai = utilProvider.findIndex(sa, 0, len, isSorted, value, searchMode);

					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					// One side is -1, so the larger value is the slot that matched.
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			return -1;
		}

		/**
		 * Restores from a Parcel in writeToParcel's order: base fields, then capacity, then head.
		 * scratch is rebuilt rather than read.
		 */
		FifoBufferInteger(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = createItemsArray(capacity / 2);
		}

		/**
		 * Reads count values from a logical index. values is resized to count before its array is
		 * fetched.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * Appends a batch. After nextWriteIndex has picked the first slot, one of three cases
		 * applies: more values than capacity, a batch that fits before the array end, or one that
		 * reaches it.
		 */
		@Override
		protected boolean appendItems(final int[] newItems, final int newItemsLength) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// Only the newest capacity values of an oversized batch survive; the source offset
			// newItemsLength - capacity skips the rest. Example: capacity 3 with a batch of 5
			// copies newItems[2..4].
			if (newItemsLength > capacity) {
				System.arraycopy(newItems, newItemsLength - capacity, items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				size = capacity;

				++modCount;
				return true;
			} else if (newItemsLength < len) {
				// The batch fits without crossing the end. Example: capacity 6, size 2, head 0:
				// start slot 2, room 4; a batch of 3 fills slots 2..4, size becomes 5 and head
				// stays 0.
				System.arraycopy(newItems, 0, items, startIndex, newItemsLength);
				size = Math.min(size + newItemsLength, capacity);
				if (head != 0) {
					head = startIndex + newItemsLength;
				}

				++modCount;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = newItemsLength - len;

				// The batch crosses the end. Example: capacity 6, size 5, head 0: start slot 5,
				// room 1. A batch of 3 puts one value in slot 5 and two in slots 0 and 1; size
				// becomes 6 and head 2.
				System.arraycopy(newItems, 0, items, startIndex, len);
				System.arraycopy(newItems, len, items, NORMALIZED_BASE_INDEX, overflowLen);

				size = Math.min(size + newItemsLength, capacity);
				head = overflowLen;

				++modCount;
				return true;
			}
		}

		/**
		 * Overwrites values in bulk from a logical index without changing size or head. A wrapped
		 * target is written as the run up to the array end, followed by the rest at slot 0.
		 * Example: size 4, head 2, index 0, count 3: the start is slot 2 and the end is (2+3)%4 =
		 * 1, so two values go to slots 2 and 3 and one to slot 0.
		 */
		@Override
		protected void replaceItems(int index, int[] newItems, int newItemsCount) {
			int newStartIndex = toPhysicalIndex(index);
			int newEndIndex = toPhysicalIndex(index + newItemsCount);
			if (newEndIndex <= newStartIndex) {
				// wrap: copy first block
				int len1 = size - newStartIndex;
				System.arraycopy(newItems, 0, items, newStartIndex, len1);
				System.arraycopy(newItems, len1, items, 0, newEndIndex);
			} else {
				System.arraycopy(newItems, 0, items, newStartIndex, newItemsCount);
			}

			++modCount;
		}

		/**
		 * Both insert overloads throw, keeping values in arrival order.
		 */
		@Override
		protected boolean insertItems(int index, int[] newItems, int newItemsLength) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertItem(int index, int newItem) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * Example: size 6, head 4: logical 3 maps to (4+3)%6 = 1.
		 */
		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, size, head);
		}

		/**
		 * Example: size 6, head 4: slot 1 maps to (1-4+6)%6 = 3, undoing the mapping above.
		 */
		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, size, head);
		}

		/**
		 * Replaces one value and returns the old one as a single modification; size and head are
		 * untouched.
		 */
		@Override
		protected int setItem(int index, int newItem) {
			int physicalIndex = toPhysicalIndex(index);
			int oldValue = items[physicalIndex];
			items[physicalIndex] = newItem;
			++modCount;

			return oldValue;
		}

		/**
		 * Does nothing on an empty buffer. Otherwise it zeroes the used slots and returns to the
		 * unwrapped state with head 0, so the next append lands in slot 0.
		 */
		@Override
		public void clear() {
			if (size > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, size, 0);
				size = 0;
				head = 0;

				++modCount;
			}
		}

		/**
		 * Scans a logical range for NaN, split at the array end when the last slot is not after
		 * the first. The second block is checked only if the first finds none.
		 */
		@Override
		public boolean containsNaN(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, count);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		@Override
		protected int getItem(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * Returns the capacity fixed at construction, whatever number of values is held.
		 */
		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public int[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			int[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// Example: capacity 6, size 6, head 4: len1 is 4 newer values at slots 0..3 and
				// len2 is 2 older values at 4..5. Since 4 is not less than 2, the older pair is
				// parked in scratch, the four newer values move to slots 2..5, and the pair
				// returns to slots 0..1.
				int len1 = head;
				int len2 = size - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, 0); // clear the scratch!
				} else {
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, 0); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Returns the current head, which is 0 after clear, after an oversized batch append, and
		 * after getItemsArray(true) has rotated the array.
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * Checks a logical range for even spacing. For a wrapped range, the older block, the newer
		 * block and the seam pair each get their own helper call, and the older block's result is
		 * returned only when all three agree within tolerance.
		 */
		@Override
		public double isEvenlySpaced(int index, int count, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(items, startRawIndex, count, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				// Example: capacity 4, head 2, slots 30 40 10 20 give the blocks (10, 20) and (30,
				// 40) and the seam pair (20, 30).
				double delta3 = utilProvider.calculateIsEvenlySpaced(new int[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		/**
		 * A wrapped range passes only if the seam pair, the older block and the newer block each
		 * pass the helper's ascending test.
		 */
		@Override
		public boolean isSortedAscending(int index, int count) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(items, startRawIndex, count);
			} else {
				int[] len3 = { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * Capacity and head follow the base class's data in the Parcel; the reading constructor
		 * depends on this order.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferInteger> CREATOR = new Parcelable.Creator<FifoBufferInteger>() {
			@Override
			public FifoBufferInteger createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferInteger[] newArray(int size) {
				return new FifoBufferInteger[size];
			}
		};
	}

	/**
	 * Smart wrapper over the long ring buffer; the whole-buffer checks run on logical range
	 * 0..size-1.
	 */
	static class SmartFifoBufferLong extends FifoBufferLong implements ISmartList<Long> {
		public SmartFifoBufferLong(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferLong(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferLong> CREATOR = new Parcelable.Creator<SmartFifoBufferLong>() {
			@Override
			public SmartFifoBufferLong createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferLong[] newArray(int size) {
				return new SmartFifoBufferLong[size];
			}
		};

		/**
		 * Scans all held values for sortedness before every search, so repeated lookups repeat
		 * that scan.
		 */
		@Override
		public int findIndex(Long searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, size, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, size);
		}
	}

	/**
	 * Ring buffer of long values over SciListBaseLong; head, scratch and capacity play the same
	 * roles as in the other buffer types.
	 */
	static class FifoBufferLong extends SciListBaseLong implements IFifoBuffer {
		/**
		 * Oldest-value slot, moved by nextWriteIndex and by batch appends.
		 */
		private int head = NORMALIZED_BASE_INDEX;
		private long[] scratch;
		/**
		 * Final and set once per constructor, so a buffer never changes its capacity.
		 */
		public final int capacity;

		public FifoBufferLong(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			scratch = createItemsArray(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			// Example: capacity 2, size 2, head 1: returns slot 1 and wraps head to 0. The slot
			// just written holds the newest value and slot 0 becomes the oldest.
			int startIndex = head;
			if (head > 0 || size == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = size;
			}
			return startIndex;
		}

		/**
		 * Overwrites by logical index and returns the previous long; head and size stay as they
		 * are.
		 */
		@Override
		protected long setItem(int index, long value) {
			int physicalIndex = toPhysicalIndex(index);
			long oldValue = items[physicalIndex];
			items[physicalIndex] = value;
			++modCount;

			return oldValue;
		}

		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		@Override
		public int findIndex(Long searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.doubleValue(), searchMode, isSorted);
		}

		/**
		 * Writes at the slot nextWriteIndex chose before updating size. The order matters because
		 * nextWriteIndex compares size with capacity.
		 */
		@Override
		protected boolean appendItem(long item) {
			int writeIndex = nextWriteIndex();
			items[writeIndex] = item;

			size = Math.min(size + 1, capacity);
			++modCount;

			return true;
		}

		/**
		 * Narrowing to long drops the fraction, so 1.5 searches for 1. Doubles beyond the long
		 * range become Long.MIN_VALUE or Long.MAX_VALUE under Java's conversion rules.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			int startIndex = toPhysicalIndex(NORMALIZED_BASE_INDEX);
			int endIndex = toPhysicalIndex(size - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			long value = (long) searchValue;

			// One-run case; with head 0 the start slot is 0 and the hit slot already equals the
			// logical index.
			if (startIndex <= endIndex) {
				// simple shift the index
				int index = utilProvider.findIndex(items, startIndex, size, isSorted, value, searchMode);
				return (index != -1) ? toLogicalIndex(index) : -1;

			} else if (searchMode == SearchMode.Exact) {
				// The older block is capacity - head values long, starting at head, and is checked
				// before the newer block.
				int index1 = utilProvider.findIndex(items, startIndex, capacity - head, isSorted, value, searchMode);
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				long[] items = this.items;
				int h = head;
				int index1 = utilProvider.findIndex(items, h, capacity - h, isSorted, value, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);

				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					long[] sa = new long[len];	 // values at both candidate indices

					sa[0] = items[index1];
					sa[1] = items[index2];

					// Tie-break search over the two candidates, using the same mode and isSorted
					// flag.
					int sai = utilProvider.findIndex(sa, 0, len, isSorted, value, searchMode);

					// A result of 0 means the older candidate index1; any other result, -1
					// included, means index2.
					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			// No match in either block of a wrapped buffer.
			return -1;
		}

		/**
		 * Reads back what writeToParcel wrote after the base data; scratch is recreated empty.
		 */
		FifoBufferLong(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = createItemsArray(capacity / 2);
		}

		/**
		 * Overwrites values in bulk. With head 0 the mapped end is start + count and the copy is a
		 * single block. Example: head 0, index 2, count 3 writes slots 2..4.
		 */
		@Override
		protected void replaceItems(int index, long[] newItems, int newItemsCount) {
			int newStartIndex = toPhysicalIndex(index);
			int newEndIndex = toPhysicalIndex(index + newItemsCount);
			if (newEndIndex <= newStartIndex) {
				// wrap: copy first block
				int len1 = size - newStartIndex;
				System.arraycopy(newItems, 0, items, newStartIndex, len1);
				System.arraycopy(newItems, len1, items, 0, newEndIndex);
			} else {
				System.arraycopy(newItems, 0, items, newStartIndex, newItemsCount);
			}

			++modCount;
		}

		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * The parameter items shadows the field, so this.items is the destination and items is the
		 * source throughout.
		 */
		@Override
		protected boolean appendItems(final long[] items, final int newValuesLength) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// An oversized batch resets head to 0 and pins size at capacity.
			if (newValuesLength > capacity) {
				System.arraycopy(items, newValuesLength - capacity, this.items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				size = capacity;

				++modCount;
				return true;
			} else if (newValuesLength < len) {
				// A short batch on a wrapped buffer moves head just past the new values. Example:
				// capacity 5, full, head 3: nextWriteIndex returns 3 and sets head to 4; the room
				// is 2, so a batch of 1 goes to slot 3 and head becomes 4.
				System.arraycopy(items, 0, this.items, startIndex, newValuesLength);
				size = Math.min(size + newValuesLength, capacity);
				if (head != 0) {
					head = startIndex + newValuesLength;
				}

				++modCount;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = newValuesLength - len;

				// Split copy: len values fill from the start slot to the end, the remaining
				// overflowLen values start at slot 0, and head becomes overflowLen.
				System.arraycopy(items, 0, this.items, startIndex, len);
				System.arraycopy(items, len, this.items, NORMALIZED_BASE_INDEX, overflowLen);

				size = Math.min(size + newValuesLength, capacity);
				head = overflowLen;

				++modCount;
				return true;
			}
		}

		/**
		 * Inserts are refused; values can only be appended.
		 */
		@Override
		protected boolean insertItems(int index, long[] newItems, int newItemsLength) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertItem(int index, long item) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * Removal lowers size by count and zeroes the vacated slots from nsize to the old size.
		 * Both ends are mapped before head or size change.
		 */
		@Override
		protected void removeItems(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count);
			int temp = size;
			int nsize = size - count;

			if (endIndex <= startIndex) {
				// 2 block operation needed
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(this.items, nsize, size, 0L);
			size = nsize;
		}

		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, size, head);
		}

		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, size, head);
		}

		@Override
		protected long getItem(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * An empty buffer is left as is. Otherwise the used slots are zeroed and head and size
		 * return to 0.
		 */
		@Override
		public void clear() {
			if (size > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, size, 0L);
				size = 0;
				head = 0;

				++modCount;
			}
		}

		/**
		 * Hands the long array to the helper; the range is split using the same start and end slot
		 * comparison as the other scans.
		 */
		@Override
		public boolean containsNaN(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, count);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public long[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			long[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// Rotation trace: capacity 5, size 5, head 2, slots d e a b c. len1 2 is shorter
				// than len2 3, so d and e are parked, a b c move to 0..2, and d e land at 3..4.
				// head is then 0.
				int len1 = head;
				int len2 = size - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, 0L); // clear the scratch!
				} else {
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, 0L); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Head offset into the array returned by getItemsArray(false).
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * Uses the three-piece spacing test; the seam pair is the value in the last slot followed
		 * by the value in slot 0.
		 */
		@Override
		public double isEvenlySpaced(int index, int count, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(items, startRawIndex, count, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				double delta3 = utilProvider.calculateIsEvenlySpaced(new long[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		/**
		 * Checks the seam first, then the older block from startRawIndex to the array end, then
		 * the newer block from slot 0.
		 */
		@Override
		public boolean isSortedAscending(int index, int count) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(items, startRawIndex, count);
			} else {
				long[] len3 = { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * Appends capacity and then head after the base data, matching the Parcel constructor's
		 * reads.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferLong> CREATOR = new Parcelable.Creator<FifoBufferLong>() {
			@Override
			public FifoBufferLong createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferLong[] newArray(int size) {
				return new FifoBufferLong[size];
			}
		};
	}

	/**
	 * Smart wrapper for float data. Its base class tracks the number of held values in count
	 * rather than size, so the whole-buffer checks pass count.
	 */
	static class SmartFifoBufferFloat extends FifoBufferFloat implements ISmartList<Float> {
		public SmartFifoBufferFloat(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferFloat(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferFloat> CREATOR = new Parcelable.Creator<SmartFifoBufferFloat>() {
			@Override
			public SmartFifoBufferFloat createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferFloat[] newArray(int size) {
				return new SmartFifoBufferFloat[size];
			}
		};

		/**
		 * Recomputes sortedness over count values on each call before delegating the search.
		 */
		@Override
		public int findIndex(Float searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, count, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, count);
		}
	}

	/**
	 * float ring buffer over SciListBaseFloat. The held-value count is the inherited count field,
	 * and single-value operations are getValue, setValue and appendValue; the slot layout and head
	 * rules match the other buffers.
	 */
	static class FifoBufferFloat extends SciListBaseFloat implements IFifoBuffer {
		private int head = NORMALIZED_BASE_INDEX;
		private float[] scratch;
		public final int capacity;

		public FifoBufferFloat(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			scratch = createArray(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			// Uses count as the fill level: while count is below capacity and head is 0, the next
			// slot is count.
			int startIndex = head;
			if (head > 0 || count == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = count;
			}
			return startIndex;
		}

		/**
		 * Replaces one float by logical index and returns the old value as a single modification.
		 */
		@Override
		protected float setValue(int index, float value) {
			int physicalIndex = toPhysicalIndex(index);
			float oldValue = items[physicalIndex];
			items[physicalIndex] = value;
			++modCount;

			return oldValue;
		}

		/**
		 * The local count shadows the inherited count field. Here it is the number of requested
		 * indices, not the number of held values.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		@Override
		public int findIndex(Float searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.doubleValue(), searchMode, isSorted);
		}

		/**
		 * Appends one float; count rises by one until it reaches capacity.
		 */
		@Override
		protected boolean appendValue(float value) {
			int writeIndex = nextWriteIndex();
			items[writeIndex] = value;

			count = Math.min(count + 1, capacity);
			++modCount;

			return true;
		}

		/**
		 * The target is cast to float, which rounds to the nearest float, so a double that is not
		 * exactly representable is searched as its nearest float value.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			int startIndex = toPhysicalIndex(NORMALIZED_BASE_INDEX);
			int endIndex = toPhysicalIndex(count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			float value = (float) searchValue;

			// One-run search over count values starting at the oldest slot.
			if (startIndex <= endIndex) {
				// simple shift the index
				int index = utilProvider.findIndex(items, startIndex, count, isSorted, value, searchMode);
				return (index != -1) ? toLogicalIndex(index) : -1;
			} else if (searchMode == SearchMode.Exact) {
				// Exact mode on wrapped data returns the first hit, trying the older block before
				// the newer one.
				int index1 = utilProvider.findIndex(items, startIndex, capacity - head, isSorted, value, searchMode);
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				float[] items = this.items;
				int h = head;
				// Non-exact modes search both blocks and keep both candidate slots.
				int index1 = utilProvider.findIndex(items, h, capacity - h, isSorted, value, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);

				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					float[] sa = new float[len];	 // values at both candidate indices

					sa[0] = items[index1];
					sa[1] = items[index2];

					int sai = utilProvider.findIndex(sa, 0, len, isSorted, value, searchMode);

					// The tie-break result 0 keeps index1 from the older block; other results take
					// index2.
					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					// Only one block matched, so Math.max discards the -1.
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			return -1;
		}

		/**
		 * Parcel restore: base data, then capacity, then head; scratch is rebuilt at capacity / 2.
		 */
		FifoBufferFloat(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = createArray(capacity / 2);
		}

		/**
		 * Overwrites values in bulk. len1 uses count as the number of slots from the start slot to
		 * the end. Example: count 4, head 1, index 2, countToCopy 2: the start is slot 3 and the
		 * end is (1+4)%4 = 1, so one value goes to slot 3 and one to slot 0.
		 */
		@Override
		protected void setArray(int index, float[] array, int countToCopy) {
			int newStartIndex = toPhysicalIndex(index);
			int newEndIndex = toPhysicalIndex(index + countToCopy);
			if (newEndIndex <= newStartIndex) {
				// wrap: copy first block
				int len1 = count - newStartIndex;
				System.arraycopy(array, 0, items, newStartIndex, len1);
				System.arraycopy(array, len1, items, 0, newEndIndex);
			} else {
				System.arraycopy(array, 0, items, newStartIndex, countToCopy);
			}

			++modCount;
		}

		/**
		 * The parameter count shadows the inherited count; here it is the number of values to
		 * read.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * Appends a batch. The case split mirrors the other buffers, with count standing in for
		 * size.
		 */
		@Override
		protected boolean appendArray(final float[] array, final int countToCopy) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// Example: capacity 3, countToCopy 4: array[1..3] land in slots 0..2 and head resets
			// to 0.
			if (countToCopy > capacity) {
				System.arraycopy(array, countToCopy - capacity, items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				count = capacity;

				++modCount;
				return true;
			} else if (countToCopy < len) {
				// Fits before the end; head moves only if the buffer was already wrapped or full.
				System.arraycopy(array, 0, items, startIndex, countToCopy);
				count = Math.min(count + countToCopy, capacity);
				if (head != 0) {
					head = startIndex + countToCopy;
				}

				++modCount;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = countToCopy - len;

				// Crosses the end: the tail slots take the first len values, slot 0 onward takes
				// the remainder, and head equals that remainder.
				System.arraycopy(array, 0, items, startIndex, len);
				System.arraycopy(array, len, items, NORMALIZED_BASE_INDEX, overflowLen);

				count = Math.min(count + countToCopy, capacity);
				head = overflowLen;

				++modCount;
				return true;
			}
		}

		/**
		 * Inserts are refused, keeping the buffer append-only.
		 */
		@Override
		protected boolean insertArray(int index, float[] array, int sizeToCopy) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertValue(int index, float value) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * countToRemove is taken off count, and slots from the new count to the old count are
		 * zeroed.
		 */
		@Override
		protected void removeItems(int index, int countToRemove) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + countToRemove);
			int temp = count;
			int nsize = count - countToRemove;

			if (endIndex <= startIndex) {
				// 2 block operation needed
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(items, nsize, count, 0.0f);
			count = nsize;
		}

		/**
		 * Float buffers map with count as the modulus.
		 */
		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, count, head);
		}

		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, count, head);
		}

		@Override
		protected float getValue(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * Zeroes slots 0..count-1 and resets count and head; on an empty buffer modCount is not
		 * touched.
		 */
		@Override
		public void clear() {
			if (count > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, count, 0.0f);
				count = 0;
				head = 0;

				++modCount;
			}
		}

		/**
		 * Checks toCheckCount values from a logical index for NaN, split into two helper calls
		 * when the range is not one increasing run of slots.
		 */
		@Override
		public boolean containsNaN(int index, int toCheckCount) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + toCheckCount - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, toCheckCount);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public float[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			float[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// Example: capacity 6, full, head 3: len1 and len2 are both 3, so the else branch
				// parks the older three, moves the newer three from slots 0..2 to 3..5, and puts
				// the older three at 0..2. The scratch of 6 / 2 = 3 exactly fits.
				int len1 = head;
				int len2 = count - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, 0.0f); // clear the scratch!
				} else {
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, 0.0f); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Head offset for callers reading the unrotated array.
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * Applies the three-piece spacing test to float values; the helper results are compared as
		 * doubles against tolerance.
		 */
		@Override
		public double isEvenlySpaced(int index, int countToCheck, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(items, startRawIndex, countToCheck, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				double delta3 = utilProvider.calculateIsEvenlySpaced(new float[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		/**
		 * The wrapped case requires the seam pair and both blocks to be ascending.
		 */
		@Override
		public boolean isSortedAscending(int index, int countToCheck) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(items, startRawIndex, countToCheck);
			} else {
				float[] len3 = { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * The Parcel layout after the base data is capacity, then head.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferFloat> CREATOR = new Parcelable.Creator<FifoBufferFloat>() {
			@Override
			public FifoBufferFloat createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferFloat[] newArray(int size) {
				return new FifoBufferFloat[size];
			}
		};
	}

	/**
	 * Smart wrapper for double data, passing count for whole-buffer checks.
	 */
	static class SmartFifoBufferDouble extends FifoBufferDouble implements ISmartList<Double> {
		public SmartFifoBufferDouble(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferDouble(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferDouble> CREATOR = new Parcelable.Creator<SmartFifoBufferDouble>() {
			@Override
			public SmartFifoBufferDouble createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferDouble[] newArray(int size) {
				return new SmartFifoBufferDouble[size];
			}
		};

		/**
		 * The boxed Double goes to the three-argument overload, which unboxes it; sortedness is
		 * recomputed each call.
		 */
		@Override
		public int findIndex(Double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, count, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, count);
		}
	}

	/**
	 * double ring buffer over SciListBaseDouble, using the inherited count and modCount fields and
	 * the same head-based slot layout.
	 */
	static class FifoBufferDouble extends SciListBaseDouble implements IFifoBuffer {
		private int head = NORMALIZED_BASE_INDEX;
		private double[] scratch;
		public final int capacity;

		public FifoBufferDouble(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			scratch = createArray(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			int startIndex = head;
			// Keeps filling at slot count until the buffer is full. From then on it returns head
			// and advances it, wrapping to 0 after slot capacity - 1.
			if (head > 0 || count == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = count;
			}
			return startIndex;
		}

		/**
		 * Overwrites one double by logical index and returns the value it replaced.
		 */
		@Override
		protected double setValue(int index, double value) {
			int physicalIndex = toPhysicalIndex(index);
			double oldValue = items[physicalIndex];

			items[physicalIndex] = value;
			++modCount;

			return oldValue;
		}

		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		@Override
		public int findIndex(Double searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.doubleValue(), searchMode, isSorted);
		}

		/**
		 * Appends one double; the slot is chosen before count changes.
		 */
		@Override
		protected boolean appendValue(double value) {
			int writeIndex = nextWriteIndex();
			items[writeIndex] = value;

			count = Math.min(count + 1, capacity);
			++modCount;

			return true;
		}

		/**
		 * Double data needs no narrowing, so the search value goes to the helper unchanged.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			int startIndex = toPhysicalIndex(NORMALIZED_BASE_INDEX);
			int endIndex = toPhysicalIndex(count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			// Unwrapped data: a single helper call over count values from the oldest slot.
			if (startIndex <= endIndex) {
				// simple shift the index
				int index = utilProvider.findIndex(items, startIndex, count, isSorted, searchValue, searchMode);
				return (index != -1) ? toLogicalIndex(index) : -1;
			} else if (searchMode == SearchMode.Exact) {
				// two block operation
				int index1 = utilProvider.findIndex(items, startIndex, capacity - head, isSorted, searchValue, searchMode);
				// An older-block hit is returned at once; the newer block is searched only when it
				// misses.
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, searchValue, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				double[] items = this.items;
				int h = head;
				// Non-exact modes search the older block from h to the array end and the newer
				// block 0..endIndex independently.
				int index1 = utilProvider.findIndex(items, h, capacity - h, isSorted, searchValue, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, searchValue, searchMode);

				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					double[] sa = new double[len];	 // values at both candidate indices

					sa[0] = items[index1];
					sa[1] = items[index2];

					// Re-running the search over the two candidate values picks whichever of them
					// the mode prefers.
					int sai = utilProvider.findIndex(sa, 0, len, isSorted, searchValue, searchMode);

					// A result of 0 keeps the older block's slot; any other result takes the newer
					// block's slot.
					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			// Neither block matched.
			return -1;
		}

		/**
		 * Restores capacity and head after the base data and rebuilds scratch.
		 */
		FifoBufferDouble(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = createArray(capacity / 2);
		}

		/**
		 * Overwrites a logical range in place. A range crossing the array end is split into the
		 * slots up to the end and the rest at slot 0; count and head do not change.
		 */
		@Override
		protected void setArray(int index, double[] newItems, int newItemsCount) {
			int newStartIndex = toPhysicalIndex(index);
			int newEndIndex = toPhysicalIndex(index + newItemsCount);
			if (newEndIndex <= newStartIndex) {
				// wrap: copy first block
				int len1 = count - newStartIndex;
				System.arraycopy(newItems, 0, items, newStartIndex, len1);
				System.arraycopy(newItems, len1, items, 0, newEndIndex);
			} else {
				System.arraycopy(newItems, 0, items, newStartIndex, newItemsCount);
			}

			++modCount;
		}

		/**
		 * Range read; the parameter count shadows the field and is the number of values to copy.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * Appends a batch. The branch depends on arraySize compared with capacity and with the
		 * room from the write slot to the array end.
		 */
		@Override
		protected boolean appendArray(final double[] array, final int arraySize) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// Keeps only the last capacity values of an oversized batch, unwrapped from slot 0.
			if (arraySize > capacity) {
				System.arraycopy(array, arraySize - capacity, items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				count = capacity;

				++modCount;
				return true;
			} else if (arraySize < len) {
				// A batch that fits is copied once; head is adjusted only for a buffer that had
				// already wrapped or filled.
				System.arraycopy(array, 0, items, startIndex, arraySize);
				count = Math.min(count + arraySize, capacity);
				if (head != 0) {
					head = startIndex + arraySize;
				}

				++modCount;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = arraySize - len;

				// Split copy across the array end; head is set to the number of values written at
				// the front.
				System.arraycopy(array, 0, items, startIndex, len);
				System.arraycopy(array, len, items, NORMALIZED_BASE_INDEX, overflowLen);

				count = Math.min(count + arraySize, capacity);
				head = overflowLen;

				++modCount;
				return true;
			}
		}

		/**
		 * Inserts are refused on this buffer.
		 */
		@Override
		protected boolean insertArray(int index, double[] newItems, int newItemsLength) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertValue(int index, double value) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * Removes countToRemove values from a logical index, moves the later values down, and
		 * zeroes the freed slots up to the old count.
		 */
		@Override
		protected void removeItems(int index, int countToRemove) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + countToRemove);
			int temp = count;
			int nsize = count - countToRemove;

			if (endIndex <= startIndex) {
				// 2 block operation needed
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(items, nsize, count, 0.0d);
			count = nsize;
		}

		/**
		 * Instance mapping using count and head.
		 */
		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, count, head);
		}

		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, count, head);
		}

		@Override
		protected double getValue(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * Resets an occupied buffer to empty and unwrapped; repeated clears on an empty buffer
		 * change nothing.
		 */
		@Override
		public void clear() {
			if (count > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, count, 0.0d);
				count = 0;
				head = 0;

				++modCount;
			}
		}

		/**
		 * The NaN scan splits at the array end when the last slot is not after the first, and
		 * checks the older part first.
		 */
		@Override
		public boolean containsNaN(int index, int countToCheck) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, countToCheck);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		/**
		 * Capacity fixed at construction.
		 */
		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public double[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			double[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// The rotation puts the oldest value at slot 0 and then sets head to 0, so later
				// appends continue from a plain layout. The returned array is the live backing
				// array, not a copy.
				int len1 = head;
				int len2 = count - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, 0.0d); // clear the scratch!
				} else {
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, 0.0d); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Head offset into the live array.
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * A contiguous range goes straight to the helper. A wrapped one must agree across the
		 * older block, the newer block and the seam pair within tolerance, or -1.0 is returned.
		 */
		@Override
		public double isEvenlySpaced(int index, int countToCheck, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(items, startRawIndex, countToCheck, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				double delta3 = utilProvider.calculateIsEvenlySpaced(new double[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		@Override
		public boolean isSortedAscending(int index, int countToCheck) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(items, startRawIndex, countToCheck);
			} else {
				// treat as two blocks
				double[] len3 = new double[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				// The short-circuit order checks the seam pair, then the older block, then the
				// newer block.
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * After the base data, writes capacity then head for the Parcel constructor.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferDouble> CREATOR = new Parcelable.Creator<FifoBufferDouble>() {
			@Override
			public FifoBufferDouble createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferDouble[] newArray(int size) {
				return new FifoBufferDouble[size];
			}
		};
	}

	/**
	 * Smart wrapper for byte data, using size for whole-buffer checks.
	 */
	static class SmartFifoBufferByte extends FifoBufferByte implements ISmartList<Byte> {
		public SmartFifoBufferByte(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferByte(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferByte> CREATOR = new Parcelable.Creator<SmartFifoBufferByte>() {
			@Override
			public SmartFifoBufferByte createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferByte[] newArray(int size) {
				return new SmartFifoBufferByte[size];
			}
		};

		/**
		 * Recomputes sortedness over all held bytes on every call before the search.
		 */
		@Override
		public int findIndex(Byte searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, size, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, size);
		}
	}

	/**
	 * byte ring buffer over SciListBaseByte. Its base class counts modifications in version rather
	 * than modCount, and each replace, append and non-empty clear increments it once.
	 */
	static class FifoBufferByte extends SciListBaseByte implements IFifoBuffer {
		private int head = NORMALIZED_BASE_INDEX;
		/**
		 * Rotation staging array for getItemsArray(true), requested at capacity / 2.
		 */
		private byte[] scratch;
		public final int capacity;

		public FifoBufferByte(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			scratch = newArray2(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			int startIndex = head;
			// Returns size while the buffer fills with head at 0. After that it returns head and
			// moves head on by one, modulo capacity.
			if (head > 0 || size == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = size;
			}
			return startIndex;
		}

		/**
		 * Replaces one byte by logical index and returns the old byte; version goes up by one.
		 */
		@Override
		protected byte replaceItem(int index, byte value) {
			int physicalIndex = toPhysicalIndex(index);
			byte oldValue = items[physicalIndex];
			items[physicalIndex] = value;
			++version;

			return oldValue;
		}

		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		@Override
		public int findIndex(Byte searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.doubleValue(), searchMode, isSorted);
		}

		/**
		 * Appends one byte; size stops growing at capacity, after which each append replaces the
		 * oldest byte.
		 */
		@Override
		protected boolean appendItem(byte item) {
			int writeIndex = nextWriteIndex();
			items[writeIndex] = item;

			size = Math.min(size + 1, capacity);
			++version;

			return true;
		}

		/**
		 * The byte cast keeps the truncated value only when it fits in -128..127. For example, 3.6
		 * becomes 3, while 200.0 becomes -56 because the int 200 is cut to its low 8 bits.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			int startIndex = toPhysicalIndex(NORMALIZED_BASE_INDEX);
			int endIndex = toPhysicalIndex(size - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			byte value = (byte) searchValue;

			// One-run search from the oldest slot over size values.
			if (startIndex <= endIndex) {
				// simple shift the index
				int index = utilProvider.findIndex(items, startIndex, this.size, isSorted, value, searchMode);

				return (index != -1) ? toLogicalIndex(index) : -1;
			} else if (searchMode == SearchMode.Exact) {
				// Exact match on wrapped data: the older block first, returning on the first hit.
				int index1 = utilProvider.findIndex(items, startIndex, this.capacity - this.head, isSorted, value, searchMode);
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				byte[] items = this.items;
				int h = this.head;

				// Non-exact modes search the older block and the newer block separately.
				int index1 = utilProvider.findIndex(items, h, this.capacity - h, isSorted, value, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);

				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					byte[] sa = new byte[len]; // values at both candidate indices

					sa[0] = items[index1];
					sa[1] = items[index2];

					// Tie-break between the two candidate bytes using the same mode.
					int sai = utilProvider.findIndex(sa, 0, len, isSorted, value, searchMode);

					// A result of 0 chooses index1 from the older block, otherwise index2.
					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					// Exactly one side is -1 here, so Math.max returns the other.
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			return -1;
		}

		/**
		 * Parcel restore; capacity and head are read after the base data, and scratch is rebuilt.
		 */
		FifoBufferByte(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = newArray2(capacity / 2);
		}

		/**
		 * Overwrites countToReplace bytes from a logical index, splitting the copy when the mapped
		 * end slot is at or before the mapped start slot.
		 */
		@Override
		protected void setItems(int index, final byte[] replaceItems, int countToReplace) {
			int physicalStartIndex = toPhysicalIndex(index);
			int physicalEndIndex = toPhysicalIndex(index + countToReplace);
			if (physicalEndIndex <= physicalStartIndex) {
				// wrap: copy first block
				int len1 = size - physicalStartIndex;
				System.arraycopy(replaceItems, 0, items, physicalStartIndex, len1);
				System.arraycopy(replaceItems, len1, items, 0, physicalEndIndex);
			} else {
				System.arraycopy(replaceItems, 0, items, physicalStartIndex, countToReplace);
			}

			++version;
		}

		/**
		 * Copies count bytes from a logical index into values as doubles via the helper.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * Appends a batch of bytes; nextWriteIndex may already have advanced head before the case
		 * split.
		 */
		@Override
		protected boolean appendItems(final byte[] appendItems, final int countToAppend) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// An oversized batch keeps its newest capacity bytes at slots 0 onward, with head 0.
			if (countToAppend > capacity) {
				System.arraycopy(appendItems, countToAppend - capacity, this.items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				size = capacity;

				++version;
				return true;
			} else if (countToAppend < len) {
				// A batch that fits is copied once; a buffer still filling keeps head at 0.
				System.arraycopy(appendItems, 0, this.items, startIndex, countToAppend);
				size = Math.min(size + countToAppend, capacity);
				if (head != 0) {
					head = startIndex + countToAppend;
				}

				++version;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = countToAppend - len;

				// A batch reaching the array end is copied in two parts, and head becomes the size
				// of the second part.
				System.arraycopy(appendItems, 0, this.items, startIndex, len);
				System.arraycopy(appendItems, len, this.items, NORMALIZED_BASE_INDEX, overflowLen);

				size = Math.min(size + countToAppend, capacity);
				head = overflowLen;

				++version;
				return true;
			}
		}

		/**
		 * Inserts are refused on this buffer.
		 */
		@Override
		protected boolean insertItems(int index, byte[] insertItems, int countToInsert) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertItem(int index, byte item) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * Lowers size by countToRemove, closes the gap by moving later values down, and zeroes the
		 * slots past the new size.
		 */
		@Override
		protected void removeItems(int index, int countToRemove) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + countToRemove);
			int temp = size;
			int nsize = size - countToRemove;

			if (endIndex <= startIndex) {
				// 2 block operation with the loop back to order required
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(this.items, nsize, size, (byte) 0);
			size = nsize;
		}

		/**
		 * Maps with the current size and head.
		 */
		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, size, head);
		}

		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, size, head);
		}

		@Override
		protected byte getItem(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * Zeroes used slots and resets size and head; version changes only if something was held.
		 */
		@Override
		public void clear() {
			if (size > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, size, (byte) 0);
				size = 0;
				head = 0;

				++version;
			}
		}

		/**
		 * Byte NaN check over a logical range, with the same two-block split rule as the other
		 * scans.
		 */
		@Override
		public boolean containsNaN(int index, int countToCheck) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, countToCheck);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		/**
		 * Capacity, not current size.
		 */
		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public byte[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			byte[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// Rotation to oldest-first order through scratch, moving the shorter block.
				// Example: capacity 4, size 4, head 3, slots b c d a: len2 1 is parked, b c d move
				// to 1..3, and a goes to slot 0.
				int len1 = head;
				int len2 = size - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, (byte) 0); // clear the scratch!
				} else {
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, (byte) 0); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Head offset into the live array.
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * Applies the three-piece spacing test to byte values.
		 */
		@Override
		public double isEvenlySpaced(int index, int countToCheck, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(items, startRawIndex, countToCheck, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				double delta3 = utilProvider.calculateIsEvenlySpaced(new byte[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		/**
		 * A wrapped range is ascending only if the seam pair and both blocks are.
		 */
		@Override
		public boolean isSortedAscending(int index, int countToCheck) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + countToCheck - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(this.items, startRawIndex, countToCheck);
			} else {
				byte[] len3 = { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(this.items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(this.items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * After the base data, writes capacity then head.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferByte> CREATOR = new Parcelable.Creator<FifoBufferByte>() {
			@Override
			public FifoBufferByte createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferByte[] newArray(int size) {
				return new FifoBufferByte[size];
			}
		};
	}

	/**
	 * Smart wrapper for Date data; a Date target is compared as its getTime() milliseconds.
	 */
	static class SmartFifoBufferDate extends FifoBufferDate implements ISmartList<Date> {
		public SmartFifoBufferDate(int fifoCapacity) {
			super(fifoCapacity);
		}

		SmartFifoBufferDate(Parcel in) {
			super(in);
		}

		public static final Parcelable.Creator<SmartFifoBufferDate> CREATOR = new Parcelable.Creator<SmartFifoBufferDate>() {
			@Override
			public SmartFifoBufferDate createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public SmartFifoBufferDate[] newArray(int size) {
				return new SmartFifoBufferDate[size];
			}
		};

		/**
		 * getTime() is widened to double for the numeric overload and cast back to long there; a
		 * null Date throws NullPointerException.
		 */
		@Override
		public int findIndex(Date searchValue, SearchMode searchMode) {
			return findIndex(searchValue.getTime(), searchMode, isDataSortedAscending());
		}

		@Override
		public int findIndex(double searchValue, SearchMode searchMode) {
			return findIndex(searchValue, searchMode, isDataSortedAscending());
		}

		/**
		 * Even-spacing test over all held values with tolerance 0.000125.
		 */
		@Override
		public boolean isDataEvenlySpaced() {
			return isEvenlySpaced(0, size, 0.000125) >= 0;
		}

		@Override
		public boolean isDataSortedAscending() {
			return isSortedAscending(0, size);
		}
	}

	/**
	 * Date ring buffer whose items and scratch are long arrays. Each held Date is a long in the
	 * slot layout shared with the other buffers, and replaceItem, appendItem and getItem work on
	 * those long values.
	 */
	static class FifoBufferDate extends SciListBaseDate implements IFifoBuffer {
		private int head = NORMALIZED_BASE_INDEX;
		private long[] scratch;
		public final int capacity;

		public FifoBufferDate(int fifoCapacity) {
			super(fifoCapacity);
			capacity = fifoCapacity;
			scratch = newArray3(fifoCapacity / 2);
		}

		// get the next write index, accounting for wrapping
		private int nextWriteIndex() {
			int startIndex = head;
			// Slot picker: it appends at size while filling, then overwrites at head and moves
			// head forward modulo capacity.
			if (head > 0 || size == capacity) {
				head = (head + 1) % capacity;
			} else {
				startIndex = size;
			}
			return startIndex;
		}

		/**
		 * Replaces the long at a logical index and returns the previous one; version goes up by
		 * one.
		 */
		@Override
		protected long replaceItem(int index, long value) {
			int physicalIndex = toPhysicalIndex(index);
			long oldValue = items[physicalIndex];
			items[physicalIndex] = value;
			++version;

			return oldValue;
		}

		@Override
		public void getDoubleValues(DoubleValues values, IntegerValues indexValues) {
			final int count = indexValues.size();

			values.setSize(count);

			double[] valuesArray = values.getItemsArray();
			int[] indexValuesArray = indexValues.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesArray, indexValuesArray, count);
		}

		/**
		 * Converts the Date to its getTime() value before searching.
		 */
		@Override
		public int findIndex(Date searchValue, SearchMode searchMode, boolean isSorted) {
			return findIndex(searchValue.getTime(), searchMode, isSorted);
		}

		/**
		 * Appends one long; size is capped at capacity.
		 */
		@Override
		protected boolean appendItem(long item) {
			int writeIndex = nextWriteIndex();
			items[writeIndex] = item;

			size = Math.min(size + 1, capacity);
			++version;

			return true;
		}

		/**
		 * The long cast of the double target drops any fraction, so whole millisecond values pass
		 * through unchanged.
		 */
		@Override
		public int findIndex(double searchValue, SearchMode searchMode, boolean isSorted) {
			int startIndex = toPhysicalIndex(NORMALIZED_BASE_INDEX);
			int endIndex = toPhysicalIndex(size - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			long value = (long) searchValue;

			// Contiguous case: one helper search over size values.
			if (startIndex <= endIndex) {
				// simple shift the index
				int index = utilProvider.findIndex(items, startIndex, size, isSorted, value, searchMode);
				return (index != -1) ? toLogicalIndex(index) : -1;

			} else if (searchMode == SearchMode.Exact) {
				// Exact mode on wrapped data: the older block first, then the newer block only on
				// a miss.
				int index1 = utilProvider.findIndex(items, startIndex, capacity - head, isSorted, value, searchMode);
				if (index1 != -1) {
					return toLogicalIndex(index1);
				}

				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);
				if (index2 != -1) {
					return toLogicalIndex(index2);
				}
			} else {
				long[] items = this.items;
				int h = head;

				// Non-exact modes search both blocks of the ring.
				int index1 = utilProvider.findIndex(items, h, capacity - h, isSorted, value, searchMode);
				int index2 = utilProvider.findIndex(items, NORMALIZED_BASE_INDEX, endIndex + 1, isSorted, value, searchMode);

				if (index1 != -1 && index2 != -1) {
					int len = 2; // length
					long[] sa = new long[len];	 // values at both candidate indices

					sa[0] = items[index1];
					sa[1] = items[index2];

					// Re-searching the two candidate values decides which block's match is
					// returned.
					int sai = utilProvider.findIndex(sa, 0, len, isSorted, value, searchMode);

					// A result of 0 picks index1; anything else picks index2.
					return toLogicalIndex(sai != 0 ? index2 : index1);
				} else if (index1 != -1 || index2 != -1) {
					// Only one block matched; Math.max skips the -1.
					return toLogicalIndex(Math.max(index1, index2));
				}
			}

			// Nothing found in either block.
			return -1;
		}

		/**
		 * Parcel restore: capacity and head follow the base data; scratch is rebuilt.
		 */
		FifoBufferDate(Parcel in) {
			super(in);

			capacity = in.readInt();
			head = in.readInt();
			scratch = newArray3(capacity / 2);
		}

		/**
		 * Overwrites newItemsLength longs from a logical index, split into two copies when the
		 * range crosses the array end.
		 */
		@Override
		protected void setItems(int startIndex, final long[] newItems, int newItemsLength) {
			int newStartIndex = toPhysicalIndex(startIndex);
			int newEndIndex = toPhysicalIndex(startIndex + newItemsLength);
			if (newEndIndex <= newStartIndex) {
				// wrap: copy first block
				int len1 = size - newStartIndex;
				System.arraycopy(newItems, 0, items, newStartIndex, len1);
				System.arraycopy(newItems, len1, items, 0, newEndIndex);
			} else {
				System.arraycopy(newItems, 0, items, newStartIndex, newItemsLength);
			}

			++version;
		}

		/**
		 * Range read of count values as doubles through the helper, given the raw array and head.
		 */
		@Override
		public void getDoubleValues(DoubleValues values, int index, int count) {
			values.setSize(count);
			double[] valuesItemsArray = values.getItemsArray();

			SciListUtil.instance().getValues(items, head, valuesItemsArray, index, count);
		}

		/**
		 * The parameter items shadows the field: the source is items and the destination is
		 * this.items.
		 */
		@Override
		protected boolean appendItems(final long[] items, final int newValuesLength) {
			int startIndex = nextWriteIndex();
			int endIndex = capacity;
			int len = endIndex - startIndex;

			// An oversized batch keeps its last capacity values, head 0, size at capacity.
			if (newValuesLength > capacity) {
				System.arraycopy(items, newValuesLength - capacity, this.items, NORMALIZED_BASE_INDEX, capacity);
				head = NORMALIZED_BASE_INDEX;
				size = capacity;

				++version;
				return true;
			} else if (newValuesLength < len) {
				// A batch that fits is a single copy; head moves only if the buffer had wrapped or
				// filled.
				System.arraycopy(items, 0, this.items, startIndex, newValuesLength);
				size = Math.min(size + newValuesLength, capacity);
				if (head != 0) {
					head = startIndex + newValuesLength;
				}

				++version;
				return true;
			} else {
				// Array copy is split into TWO blocks
				int overflowLen = newValuesLength - len;

				// Two-part copy around the array end; head becomes overflowLen.
				System.arraycopy(items, 0, this.items, startIndex, len);
				System.arraycopy(items, len, this.items, NORMALIZED_BASE_INDEX, overflowLen);

				size = Math.min(size + newValuesLength, capacity);
				head = overflowLen;

				++version;
				return true;
			}
		}

		/**
		 * Inserts are refused on this buffer.
		 */
		@Override
		protected boolean insertItems(int index, long[] newItems, int newItemsLength) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		@Override
		protected boolean insertItem(int index, long item) {
			throw new UnsupportedOperationException("Insert is not a supported operation on a FifoBuffer");
		}

		/**
		 * Removes count values at a logical index, zeroes the slots from the new size up to the
		 * old one, and stores the new size.
		 */
		@Override
		protected void removeItems(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count);
			int temp = size;
			int nsize = size - count;

			if (endIndex <= startIndex) {
				// 2 block operation needed
				head -= endIndex;
				System.arraycopy(items, endIndex, items, NORMALIZED_BASE_INDEX, nsize);
			} else {
				// entirely within the range of the array
				System.arraycopy(items, endIndex, items, startIndex, temp - endIndex);
			}

			// Clear the end
			Arrays.fill(this.items, nsize, size, 0L);
			size = nsize;
		}

		/**
		 * Maps with the current size and head.
		 */
		private int toPhysicalIndex(int inputIndex) {
			return FifoBufferFactory.toPhysicalIndex(inputIndex, size, head);
		}

		private int toLogicalIndex(int inputIndex) {
			return FifoBufferFactory.toLogicalIndex(inputIndex, size, head);
		}

		@Override
		protected long getItem(int index) {
			int physicalIndex = toPhysicalIndex(index);
			return items[physicalIndex];
		}

		/**
		 * Resets an occupied buffer to empty with head 0; version is untouched when already empty.
		 */
		@Override
		public void clear() {
			if (size > 0) {
				Arrays.fill(items, NORMALIZED_BASE_INDEX, size, 0L);
				size = 0;
				head = 0;

				++version;
			}
		}

		/**
		 * NaN scan over a logical range of long values, split at the array end when needed.
		 */
		@Override
		public boolean containsNaN(int index, int count) {
			int startIndex = toPhysicalIndex(index);
			int endIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();
			if (startIndex < endIndex) {
				return utilProvider.containsNaN(items, startIndex, count);
			} else {
				return utilProvider.containsNaN(items, startIndex, capacity - startIndex)
						|| utilProvider.containsNaN(items, NORMALIZED_BASE_INDEX, endIndex + 1);
			}
		}

		/**
		 * Fixed capacity.
		 */
		@Override
		public final int getFifoSize() {
			return capacity;
		}

		// Optionally rotates the items array in place so that [0] is the oldest item.
		@Override
		public long[] getItemsArray(boolean disableFifoMechanics) {
			// Get a reference to the private array
			long[] itemArray = this.items;

			// When fifo mechanics are disabled and the head is part-way through the
			// backing array, rotate it so that [0] is the oldest element, via the scratch array.
			if (disableFifoMechanics && head > 0) {
				// In-place rotation so slot 0 holds the oldest value; the shorter block passes
				// through scratch, then head becomes 0.
				int len1 = head;
				int len2 = size - len1;

				if (len1 < len2) {
					// if the head block is smaller, use the scratch to copy temporarily
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, scratch, 0, len1);
					System.arraycopy(itemArray, len1, itemArray, NORMALIZED_BASE_INDEX, len2);
					System.arraycopy(scratch, 0, itemArray, len2, len1);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len1, 0L); // clear the scratch!
				} else {
					System.arraycopy(itemArray, len1, scratch, 0, len2);
					System.arraycopy(itemArray, NORMALIZED_BASE_INDEX, itemArray, len2, len1);
					System.arraycopy(scratch, 0, itemArray, NORMALIZED_BASE_INDEX, len2);
					Arrays.fill(scratch, NORMALIZED_BASE_INDEX, len2, 0L); // clear the scratch!
				}

				// 0 the start index
				head = 0;
			}

			// Return reference to the internal array
			return itemArray;
		}

		/**
		 * Head offset into the live array.
		 */
		@Override
		public int getStartIndex() {
			return head;
		}

		/**
		 * Applies the three-piece spacing test to the stored long values.
		 */
		@Override
		public double isEvenlySpaced(int index, int count, double tolerance) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				return utilProvider.calculateIsEvenlySpaced(items, startRawIndex, count, tolerance);
			} else {
				double delta1 = utilProvider.calculateIsEvenlySpaced(items, startRawIndex, capacity - startRawIndex, tolerance);
				double delta2 = utilProvider.calculateIsEvenlySpaced(items, NORMALIZED_BASE_INDEX, endRawIndex + 1, tolerance);
				double delta3 = utilProvider.calculateIsEvenlySpaced(new long[] { items[capacity - 1], items[NORMALIZED_BASE_INDEX] }, NORMALIZED_BASE_INDEX, 2, tolerance);

				if (Math.abs(delta1 - delta2) < tolerance && Math.abs(delta2 - delta3) < tolerance) {
					return delta1;
				} else {
					return -1.0d;
				}
			}
		}

		/**
		 * Wrapped ranges need the seam pair and both blocks to pass the ascending test.
		 */
		@Override
		public boolean isSortedAscending(int index, int count) {
			int startRawIndex = toPhysicalIndex(index);
			int endRawIndex = toPhysicalIndex(index + count - 1);
			SciListUtil.ISciListUtilProvider utilProvider = SciListUtil.instance();

			if (startRawIndex < endRawIndex) {
				// simple shift the index
				return utilProvider.isSortedAscending(items, startRawIndex, count);
			} else {
				long[] len3 = { items[capacity - 1], items[NORMALIZED_BASE_INDEX] };
				return utilProvider.isSortedAscending(len3, NORMALIZED_BASE_INDEX, 2)
						&& utilProvider.isSortedAscending(items, startRawIndex, capacity - startRawIndex)
						&& utilProvider.isSortedAscending(items, NORMALIZED_BASE_INDEX, endRawIndex + 1);
			}
		}

		@Override
		public List subList(int fromIndex, int toIndex) {
			throw new UnsupportedOperationException("SubList is not a supported operation on a Fifo Buffer");
		}

		/**
		 * Writes capacity and head after the base data, in the order the Parcel constructor reads
		 * them.
		 */
		@Override
		public void writeToParcel(Parcel dest, int flags) {
			super.writeToParcel(dest, flags);

			dest.writeInt(capacity);
			dest.writeInt(head);
		}

		public static final Parcelable.Creator<FifoBufferDate> CREATOR = new Parcelable.Creator<FifoBufferDate>() {
			@Override
			public FifoBufferDate createFromParcel(Parcel in) {
				return null;
			}

			@Override
			public FifoBufferDate[] newArray(int size) {
				return new FifoBufferDate[size];
			}
		};
	}
}
