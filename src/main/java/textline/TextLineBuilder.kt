package textline

// A single line ends with a line break; several lines are joined by spaces and then end with one.
internal fun StringBuilder.appendTextLines(list: List<TextLine>): StringBuilder {
    if (list.size == 1) {
        if (!list.first().value.isNullOrBlank()) {

            // The label is prepended with no separator, so label "Tel: " and value "123" give
            // "Tel: 123\n".
            if (!list.first().label.isNullOrBlank()) {
                this.append(list.first().label)
            }
            this.append(list.first().value)
            this.append("\n")
        }
    } else if (list.size > 1) {
        list.forEach {
            if (!it.value.isNullOrBlank()) {

                if (!it.label.isNullOrBlank()) {
                    this.append(it.label)
                }
                this.append(it.value)
                // Each printed value keeps a trailing space, so "a" and "b" give "a b \n".
                this.append(" ")
            }
        }
        // An empty or all-blank list appends nothing, not even the line break.
        if (list.any { it.value.isNullOrBlank() == false }) {
            this.append("\n")
        }
    }
    return this
}

internal fun StringBuilder.appendTextLine(textLine: TextLine): StringBuilder {
    return this.appendTextLines(listOf(textLine))
}
