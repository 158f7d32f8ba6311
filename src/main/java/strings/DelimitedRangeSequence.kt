/*
 * Lazily splits input into the index ranges between delimiters, where getNextMatch gives the index
 * and length of the next delimiter at or after a search index, or null. Each range runs from the
 * end of the previous delimiter up to the match; the last runs to the end of input. For "a,b" with
 * a comma matcher the ranges are 0..0 and 2..2.
 */
package strings

class DelimitedRangeSequence(
    private val input: CharSequence,
    private val startIndex: Int,
    private val limit: Int,
    private val getNextMatch: CharSequence.(currentIndex: Int) -> Pair<Int, Int>?
) : Sequence<IntRange> {

    override fun iterator(): Iterator<IntRange> = object : Iterator<IntRange> {
        private var nextState: Int = -1
        private var nextItem: IntRange? = null
        private var currentStartIndex: Int = startIndex.coerceIn(0, input.length)
        private var nextSearchIndex: Int = currentStartIndex
        private var counter: Int = 0

        private fun calcNext() {
            if (nextSearchIndex < 0) {
                nextItem = null
                nextState = 0
            } else {
                // With a positive limit the limit-th range is the tail, so at most limit ranges
                // come out; a search index past the end also ends with the tail.
                if (limit > 0 && ++counter >= limit || nextSearchIndex > input.length) {
                    nextItem = currentStartIndex.rangeTo(input.lastIndex)
                    nextSearchIndex = -1
                } else {
                    val match = input.getNextMatch(nextSearchIndex)
                    if (match == null) {
                        nextItem = currentStartIndex.rangeTo(input.lastIndex)
                        nextSearchIndex = -1
                    } else {
                        val (index, length) = match
                        nextItem = currentStartIndex.until(index)
                        currentStartIndex = index + length
                        // After an empty match the search moves on one char, so the same match is
                        // not found again forever.
                        nextSearchIndex = currentStartIndex + if (length == 0) 1 else 0
                    }
                }

                nextState = 1
            }
        }

        override fun next(): IntRange {
            if (nextState == -1)
                calcNext()

            if (nextState == 0)
                throw NoSuchElementException()

            val result = nextItem as IntRange
            nextItem = null
            nextState = -1

            return result
        }

        override fun hasNext(): Boolean {
            if (nextState == -1)
                calcNext()

            return nextState == 1
        }
    }
}
