/*
 * Copies a collection into an array and tolerates a size that changes while it is being read. The
 * array grows by half when extra elements appear and is trimmed when fewer arrive.
 * collectionToArray returns a new array, or the shared empty one. collectionToTypedArray reuses
 * the caller's array when it fits.
 */
package util.arrays

/**
 * Shared zero-length result, so empty input allocates nothing.
 */
private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

fun collectionToArray(collection: Collection<*>): Array<Any?> {
    var result = EMPTY_ARRAY
    val size = collection.size
    if (size != 0) {
        val it = collection.iterator()
        if (it.hasNext()) {
            result = arrayOfNulls(size)
            var i = 0
            while (true) {
                result[i] = it.next()
                if (++i >= result.size) {
                    if (!it.hasNext()) return result
                    // grow by half when the collection has more elements than it reported
                    var newSize = (i * 3 + 1) ushr 1
                    // If i*3+1 overflows, the shifted value can be at most i, so the size is
                    // capped at Int.MAX_VALUE - 2.
                    if (newSize <= i) {
                        //potential overflow
                        if (i >= Int.MAX_VALUE - 2)
                            throw OutOfMemoryError()

                        newSize = Int.MAX_VALUE - 2
                    }
                    result = result.copyOf(newSize)
                } else if (!it.hasNext()) {
                    // Trims to the count read; for example, size 5 with 3 elements gives length 3.
                    return result.copyOf(i)
                }
            }
        }
    }

    return result
}

fun collectionToTypedArray(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
    val size = collection.size
    if (size == 0) {
        // A null at index 0 marks the end for callers.
        if (array.isNotEmpty()) array[0] = null
        return array
    }

    var i = 0
    val it = collection.iterator()

    if (it.hasNext()) {
        var result = if (size <= array.size) array
        else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        while (true) {
            result[i] = it.next()
            if (++i >= result.size) {
                if (!it.hasNext()) return result
                // grow by half when the collection has more elements than it reported
                var newSize = (i * 3 + 1) ushr 1
                if (newSize <= i) {
                    //potential overflow
                    if (i >= Int.MAX_VALUE - 2)
                        throw OutOfMemoryError()

                    newSize = Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!it.hasNext()) {
                if (result === array) {
                    // A null after the last element marks where the data ends.
                    result[i] = null
                } else {
                    result = result.copyOf(i)
                }
                return result
            }
        }
    }


    // Reached when the size was nonzero but the iterator yielded nothing.
    if (array.isNotEmpty()) array[0] = null
    return array
}
