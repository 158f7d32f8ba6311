package sequences

public class GeneratorSequence<T : Any>(
    private val getInitialValue: () -> T?,
    private val getNextValue: (T) -> T?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = object : Iterator<T> {
        var nextItem: T? = null
        // Negative states mean the next value has not been computed yet, so hasNext and next share
        // one lazy calculation.
        var state: Int = -2 // -2 for initial unknown, -1 for next unknown, 0 for done, 1 for continue

        private fun calcNext() {
            // The first call uses getInitialValue; later calls feed the previous item to
            // getNextValue, so nextItem must still hold it here.
            nextItem = if (state == -2) getInitialValue() else getNextValue(nextItem!!)
            state = if (nextItem == null) 0 else 1
        }

        override fun next(): T {
            if (state < 0) {
                calcNext()
            }
            if (state == 0) {
                throw NoSuchElementException()
            }
            val result = nextItem as T

            // Do not clean nextItem (to avoid keeping reference on yielded instance) -- need to keep state for getNextValue
            state = -1
            return result
        }

        override fun hasNext(): Boolean {
            if (state < 0) {
                calcNext()
            }
            return state == 1
        }
    }
}
