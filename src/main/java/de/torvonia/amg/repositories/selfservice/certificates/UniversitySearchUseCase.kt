/*
 * Filters and orders universities against a free-text query by scoring each query word against
 * every university's description and city. rankUniversities works on copies, drops any university
 * that scores zero for a word and adds nonzero scores to its ranking, so every word must match
 * somewhere. Points collect in the score field, which is reset before each university is scored,
 * and the helper predicates decide which bonus applies. The nested comparators wrap one another to
 * sort by ranking descending, then description, then city.
 */
package de.torvonia.amg.repositories.selfservice.certificates

import androidx.annotation.VisibleForTesting
import de.torvonia.amg.odatamodel.model.University
import java.util.Locale
import java.util.TreeMap

class UniversitySearchUseCase {

    /**
     * Running total for the university being scored; the score functions only add to it, and
     * rankUniversities reads it right after scoring both fields.
     */
    private var score = 0

    @VisibleForTesting
    fun rankUniversities(inputQuery: String?, universityList: List<University>) =
        universityList.map { it.copy() }
            .toMutableList()
            .apply {
                // The trimmed length only gates filtering: below two characters the list is
                // returned unfiltered, just sorted.
                val query = inputQuery?.trim().orEmpty()

                if (inputQuery != null && query.length >= 2) {
                    // Splits the untrimmed input on single spaces, and dropping empty pieces
                    // absorbs repeated spaces. Example: "tu münchen" runs two passes, and a
                    // university must score in both to stay.
                    inputQuery.split(" ").filter { it.isNotEmpty() }.forEach { word ->
                        val itemsToRemove = mutableListOf<String>()

                        forEach { university ->
                            score = 0

                            // Both fields are scored and their points add up, so a word matching
                            // description and city counts twice.
                            scoreDescriptionWords(word, listOf(university.description, university.city))

                            if (score == 0)
                                itemsToRemove.add(university.universityId)
                            else
                                university.ranking += score
                        }

                        // Removal waits until the loop is done so the list is not changed while
                        // forEach walks it; entries are matched by universityId, so all entries
                        // sharing an id go together.
                        removeAll { it.universityId in itemsToRemove }
                    }
                }
            }.sortedWith(CityTieBreaker(DescriptionTieBreaker((RankingComparator()))))

    /**
     * Null fields are skipped; each field is split into words, and a one-character query word gets
     * the simpler letter scoring.
     */
    private fun scoreDescriptionWords(query: String, universityWordList: List<String?>) {
        universityWordList.forEach { word ->
            if (word != null) {
                val wordList = word.split(" ")

                when {
                    query.length <= 1 -> scoreOneLetterQuery(query, wordList)
                    else -> scoreQueryWord(query, wordList, word)
                }
            }
        }
    }

    /**
     * A letter earns PREFIX_BONUS (2) if it starts any word, otherwise SINGLE_LETTER_BONUS (1) if
     * it occurs anywhere in the field.
     */
    private fun scoreOneLetterQuery(oneLetterQuery: String, wordList: List<String>) {
        when {
            anyWordStartsWithLetter(oneLetterQuery, wordList) -> score += PREFIX_BONUS
            anyWordEndsWithLetter(oneLetterQuery, wordList) -> score += SINGLE_LETTER_BONUS
        }
    }

    /**
     * Two parts are added: 5 if a word starts with the query or 3 if one contains it, plus a
     * pattern part. Example: "tum" against "Technische Universität München" gets 0 from the first
     * part, but 5 because t, u and m each start a different word.
     */
    private fun scoreQueryWord(query: String, wordList: List<String>, wholeWord: String) {
        score += when {
            anyWordStartsWith(query, wordList) -> LETTER_START_BONUS
            anyWordEndsWith(query, wordList) -> LETTER_END_BONUS
            else -> 0
        } + when {
            // From five characters on, the letter-per-word test is skipped; only an abbreviation
            // match earns 5, else the in-order test can add 1.
            query.length >= 5 -> when {
                isAbbreviation(query) && abbreviationMatches(query, wholeWord) -> EXACT_BONUS
                matchesWithoutQuery(query, wholeWord) -> WORD_START_BONUS
                else -> 0
            }
            else -> when {
                matchesEachLetterOnce(query, wordList) ||
                        (isAbbreviation(query) && abbreviationMatches(query, wholeWord)) -> EXACT_BONUS
                matchesWithoutQuery(query, wholeWord) -> WORD_START_BONUS
                else -> 0
            }
        }
    }

    private fun anyWordStartsWithLetter(oneLetterQuery: String, wordList: List<String>) =
        wordList.any { it.startsWith(oneLetterQuery, ignoreCase = true) }

    private fun anyWordEndsWithLetter(oneLetterQuery: String, wordList: List<String>) =
        wordList.any { it.contains(oneLetterQuery, ignoreCase = true) }

    private fun anyWordStartsWith(query: String, wordList: List<String>) =
        wordList.any { it.startsWith(query, ignoreCase = true) }

    private fun anyWordEndsWith(query: String, wordList: List<String>) =
        wordList.any { it.contains(query, ignoreCase = true) }

    private fun isAbbreviation(query: String) = ABBREVIATIONS[query] != null

    /**
     * The mapped value, not the query, is looked for in the whole field, so "fh" scores against
     * "Fachhochschule".
     */
    private fun abbreviationMatches(query: String, wholeWord: String) =
        wholeWord.contains(ABBREVIATIONS.getValue(query), ignoreCase = true)

    /**
     * Each character must start a different word; a matched word is removed from the working copy
     * so it cannot serve two characters.
     */
    private fun matchesEachLetterOnce(query: String, wordList: List<String>): Boolean {
        val mutableList = wordList.toMutableList()

        return query.isNotEmpty() && query.all { char ->
            mutableList.firstOrNull { it.startsWith(char, ignoreCase = true) }
                ?.let { mutableList.remove(it); true } ?: false
        }
    }

    /**
     * Every occurrence of the query is cut out first, so a plain substring hit earns nothing:
     * "ulm" in "Universität Ulm" leaves "Universität ", which has no l, so the result is false.
     */
    private fun matchesWithoutQuery(query: String, wholeWord: String) =
        containsCharsInOrder(query, wholeWord.replace(query, "", ignoreCase = true))

    private fun containsCharsInOrder(query: String, wholeWord: String): Boolean {
        var lastIndex = 0

        // Each search starts just past the previous hit, so order matters: "ab" is found in "xaxb"
        // (a at 1, b at 3) but not in "xbxa".
        return query.all {
            wholeWord.indexOf(it, startIndex = lastIndex, ignoreCase = true).let {
                it != -1 && it.also { lastIndex = it + 1 } >= 0
            }
        }
    }

    /**
     * PREFIX_BONUS and SINGLE_LETTER_BONUS score one-letter words; LETTER_START_BONUS,
     * LETTER_END_BONUS, EXACT_BONUS and WORD_START_BONUS score longer ones.
     */
    companion object {
        private const val PREFIX_BONUS = 2
        private const val EXACT_BONUS = 5
        private const val SUBSTRING_BONUS = 2
        private const val WORD_START_BONUS = 1
        private const val LETTER_START_BONUS = 5
        private const val LETTER_END_BONUS = 3
        private const val ABBREVIATION_BONUS = 5
        private const val WORD_END_BONUS = 5
        private const val SINGLE_LETTER_BONUS = 1

        // Abbreviations and spelling variants, looked up case-insensitively
        val ABBREVIATIONS = TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER).apply {
            put("fh", "fachhochschule")
            put("fachhochschule", "fh")
            put("universitat", "universität")
            put("Universitaet", "universität")
        }
    }

    /**
     * Falls back to the lowercase description only when the wrapped comparator returns 0;
     * compareValues puts null descriptions first.
     */
    class DescriptionTieBreaker(private val comparator: Comparator<University>) :
        Comparator<University> {
        override fun compare(a: University, b: University): Int {
            var result = comparator.compare(a, b)

            if (result == 0)
                result = compareValues(
                    a.description?.lowercase(Locale.GERMANY),
                    b.description?.lowercase(Locale.GERMANY)
                )

            return result
        }
    }

    /**
     * Same fallback as DescriptionTieBreaker, using the lowercase city; null cities sort first.
     */
    class CityTieBreaker(private val comparator: Comparator<University>) :
        Comparator<University> {
        override fun compare(a: University, b: University): Int {
            var result = comparator.compare(a, b)

            if (result == 0)
                result = compareValues(
                    a.city?.lowercase(Locale.GERMANY),
                    b.city?.lowercase(Locale.GERMANY)
                )

            return result
        }
    }

    /**
     * Arguments are swapped so a higher ranking comes first.
     */
    class RankingComparator : Comparator<University> {
        override fun compare(a: University, b: University) =
            compareValues(b.ranking, a.ranking)
    }
}
