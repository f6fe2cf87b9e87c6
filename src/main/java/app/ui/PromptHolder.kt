/*
 * Turns a message's lightweight markup into a list of ScreenMarker blocks whose text is held as
 * styled ChatSpan runs, and can flatten those blocks back into plain text. parseBlocks walks the
 * lines once. Fenced sections recurse into parseBlocks for their bodies, and other lines go
 * through a first-match-wins chain of block patterns. Lines that match none gather into
 * paragraphs, and every piece of text goes through parseInline, which handles emphasis, colour and
 * chip tags, wiki chips and links and then merges neighbouring runs. The object itself holds only
 * fixed patterns and name tables, and all mutable state is local to each call.
 */
package app.ui

object PromptHolder {

    /**
     * Matches a whole line of `:::` followed by "статья" or "article" in any case, with an
     * optional title in group 1. The group is empty when no title is given, and the fence is
     * closed by a line equal to `:::`.
     */
    val articleRegex = Regex("""^:::\s*(?:статья|article)(?:\s+(.*))?$""", RegexOption.IGNORE_CASE)
    val plainRegex = Regex("")

    /**
     * Group 1 is the kind word and group 2 is the rest of the line; at least one whitespace
     * character and one more character must follow the word.
     */
    val noticeRegex = Regex(
        """^!!!\s*(совет|важно|ошибка|успех|tip|warn|warning|error|success)\s+(.+)$""",
        RegexOption.IGNORE_CASE
    )

    val listRegex = Regex("")

    val linkRegex = Regex("")

    val mentionRegex = Regex("")

    val progressRegex = Regex("")

    /**
     * Whole-line image with a possibly empty alt text in group 1 and an http(s) URL without spaces
     * or `)` in group 2; trailing whitespace is allowed.
     */
    val imageRegex = Regex("""^!\[([^\]]*)\]\((https?://[^)\s]+)\)\s*$""")

    /**
     * Same shape as imageRegex without the leading `!`, but the label in group 1 must be
     * non-empty.
     */
    val linkOnlyRegex = Regex("""^\[([^\]]+)\]\((https?://[^)\s]+)\)\s*$""")

    /**
     * A line that holds nothing but one http(s) URL, with optional whitespace around it.
     */
    val bareUrlRegex = Regex("""^\s*https?://\S+\s*$""")

    val videoRegex = Regex("")

    val definitionRegex = Regex("")

    val sizedBlockRegex = Regex("", RegexOption.IGNORE_CASE)

    val tagListRegex = Regex("")

    val emojiRegex = Regex("")

    /**
     * Used only for the last-line check in parseBlocks: a last line that, after trimStart, begins
     * with any of these looks like block syntax. The bare "[" entry already covers the longer
     * bracket prefixes.
     */
    val ignoredPrefixes = listOf(
        "|", "!!!", "[[", "![", "[?", "[прогресс", "[progress", "@", "---", "[", "http"
    )
    /**
     * A last line that fully matches any of these is treated as a complete block and kept; the
     * match runs on the untrimmed line.
     */
    val ignoredPatterns = listOf(
        noticeRegex, progressRegex, imageRegex, linkOnlyRegex, bareUrlRegex,
        videoRegex, sizedBlockRegex, tagListRegex, emojiRegex
    )

    /**
     * parseBlocks reads this map with getValue on the lowercased group 1 of noticeRegex, so a
     * captured word without a key here throws NoSuchElementException.
     */
    val noticeTypesByName = mapOf(
        "" to BannerKind.Tip,
        "" to BannerKind.Tip,
        "" to BannerKind.Warn,
        "warn" to BannerKind.Warn,
        "warning" to BannerKind.Warn,
        "" to BannerKind.Error,
        "error" to BannerKind.Error,
        "" to BannerKind.Success,
        "success" to BannerKind.Success
    )

    val screenKindsByName = mapOf(
        "plan" to ScreenKind.Plan,
        "" to ScreenKind.Plan,
        "profile" to ScreenKind.Profile,
        "" to ScreenKind.Profile,
        "teacher" to ScreenKind.Teacher,
        "" to ScreenKind.Teacher
    )

    val headingRegex = Regex("")

    val quoteRegex = Regex("")

    val spoilerRegex = Regex("")

    val emptyCellRegex = Regex("")

    /**
     * Names allowed inside `{name}` colour tags in parseInline; lookups use the raw tag text, so
     * matching is case-sensitive, and several names share one colour.
     */
    val colorsByName = mapOf(
        "" to InkColor.Mute,
        "gray" to InkColor.Mute,
        "grey" to InkColor.Mute,
        "" to InkColor.Accent,
        "purple" to InkColor.Accent,
        "" to InkColor.Blue,
        "blue" to InkColor.Blue,
        "" to InkColor.Green,
        "" to InkColor.Green,
        "green" to InkColor.Green,
        "" to InkColor.Gold,
        "" to InkColor.Gold,
        "yellow" to InkColor.Gold,
        "" to InkColor.Red,
        "red" to InkColor.Red,
        "" to InkColor.White,
        "white" to InkColor.White
    )

    /**
     * Names for `{name}…{/}` chip tags; parseInline checks colorsByName first, so a name present
     * in both maps would give a colour rather than a fill. Example: `{chip-red}x{/}` yields the
     * span "x" with fill Red.
     */
    val chipClassesByName = mapOf(
        "" to ChipClass.Marker,
        "marker" to ChipClass.Marker,
        "" to ChipClass.Accent,
        "chip" to ChipClass.Accent,
        "плашка-синяя" to ChipClass.Blue,
        "chip-blue" to ChipClass.Blue,
        "плашка-зелёная" to ChipClass.Green,
        "плашка-зеленая" to ChipClass.Green,
        "chip-green" to ChipClass.Green,
        "плашка-красная" to ChipClass.Red,
        "chip-red" to ChipClass.Red
    )

    /**
     * Scans the lines from top to bottom and returns blocks in source order. allowSummary enables
     * dropping an unfinished last line when raw has no trailing newline, and parseBlocks passes it
     * on to unclosed fence bodies.
     */
    fun parseBlocks(raw: String, allowSummary: Boolean): List<ScreenMarker> {
        val result = mutableListOf<ScreenMarker>()
        // Stripping `\r` lets CRLF input parse like LF input; the list is mutable so the last line
        // can be removed below.
        val lines = raw.split('\n').map { it.removeSuffix("\r") }.toMutableList()

        // Without a trailing newline, drop a last line that starts like block syntax
        // but does not match any complete block pattern.
        if (allowSummary && !raw.endsWith('\n')) {
            // split always returns at least one element, even for an empty string, so last()
            // cannot fail here.
            val last = lines.last()
            val t = last.trimStart()
            // A `[[` line that matches linkRegex and not mentionRegex is exempt from removal even
            // though it starts with an ignored prefix.
            val takeSummary = t.startsWith("[[") && linkRegex.containsMatchIn(t) &&
                    !mentionRegex.containsMatchIn(t)
            // The line is dropped only when it has a block-like prefix and does not fully match
            // any finished block pattern.
            if (!takeSummary && ignoredPrefixes.any { t.startsWith(it) } && ignoredPatterns.none { it.matches(last) }) {
                lines.removeAt(lines.lastIndex)
            }
        }

        // Plain lines collect here until a blank line or any block starts; flushParagraph then
        // turns them into one Paragraph.
        var paragraph = ArrayList<String>()
        fun flushParagraph() {
            if (paragraph.isEmpty()) return
            // The lines are joined with `\n`, so inline markup such as `**…**` can span several
            // lines of one paragraph.
            val spans = parseInline(paragraph.joinToString("\n"))
            if (spans.isNotEmpty()) result.add(Paragraph(spans))
            paragraph = ArrayList()
        }

        // The index is advanced by hand because the multi-line branches consume several lines and
        // then `continue` past the shared `i++`.
        var i = 0
        while (i < lines.size) {
            val line = lines[i]

            // articleRegex is tried first, so a line matching both patterns opens an Article. The
            // marker string doubles as the closing line to look for.
            val fence: Pair<String, MatchResult>? =
                articleRegex.matchEntire(line)?.let { ":::" to it }
                    ?: plainRegex.matchEntire(line)?.let { "+++" to it }
            if (fence != null) {
                flushParagraph()
                val marker = fence.first
                val title = fence.second
                // Group 1 holds the title text; it is trimmed and may be empty.
                var title0 = title.groupValues[1].trim()
                val body = ArrayList<String>()
                i++
                var closed = false
                // The closer is compared after trimming, so an indented closer still counts. The
                // first line equal to the marker ends the body, which means a fence of the same
                // kind inside the body closes the outer one.
                while (i < lines.size && lines[i].trim() != marker) {
                    body.add(lines[i]); i++
                }
                // Without a closer the body runs to the end of the input and closed stays false.
                if (i < lines.size) { closed = true; i++ }
                val titleSpans = parseInline(title0)
                // Only an unclosed fold passes the flag on to its body.
                val bodyBlocks = parseBlocks(body.joinToString("\n"), allowSummary && !closed)
                result.add(
                    if (marker == ":::") Article(titleSpans, bodyBlocks)
                    else Fold(titleSpans, bodyBlocks)
                )
                // i already points past the closer, or at lines.size, so the shared increment must
                // be skipped.
                continue
            }

            when {
                // Branch order matters: a line that matches several patterns is handled only by
                // the first one listed.
                noticeRegex.matches(line) -> {
                    flushParagraph()
                    // The `!!` cannot fail because matches just succeeded on the same line and
                    // matchEntire uses the same whole-line rule.
                    val m = noticeRegex.matchEntire(line)!!
                    val kind = noticeTypesByName.getValue(m.groupValues[1].lowercase())
                    result.add(Banner(kind, parseInline(m.groupValues[2])))
                }
                progressRegex.matches(line) -> {
                    flushParagraph()
                    // Every listRegex match inside the line adds one entry, taken from its trimmed
                    // group 1.
                    result.add(ButtonItems(listRegex.findAll(line).map { it.groupValues[1].trim() }.toList()))
                }
                imageRegex.matches(line) -> {
                    flushParagraph()
                    val m = imageRegex.matchEntire(line)!!
                    result.add(ImageItem(m.groupValues[1], m.groupValues[2]))
                }
                // A labelled link takes its label and URL from the groups. For a bare URL line the
                // trimmed line serves as both, so `  X  ` gives LinkCard("X", "X").
                linkOnlyRegex.matches(line) || bareUrlRegex.matches(line) -> {
                    flushParagraph()
                    val m = linkOnlyRegex.matchEntire(line)
                    val url = m?.groupValues?.get(2) ?: line.trim()
                    val alt = m?.groupValues?.get(1) ?: url
                    result.add(LinkCard(alt, url))
                }
                videoRegex.matches(line) -> {
                    flushParagraph()
                    val m = videoRegex.matchEntire(line)!!
                    // Both groups are trimmed before the WordMeaning is built.
                    result.add(WordMeaning(m.groupValues[1].trim(), m.groupValues[2].trim()))
                }
                definitionRegex.matches(line) -> {
                    flushParagraph()
                    val steps = mutableListOf<List<ChatSpan>>()
                    // Consecutive matching lines form one Steps block, one entry per line, each
                    // built from the inline-parsed group 1.
                    while (i < lines.size && definitionRegex.matches(lines[i])) {
                        val m = definitionRegex.matchEntire(lines[i])!!
                        steps.add(parseInline(m.groupValues[1]))
                        i++
                    }
                    result.add(Steps(steps))
                    // i already stands on the first line after the run.
                    continue
                }
                sizedBlockRegex.matches(line) -> {
                    flushParagraph()
                    val m = sizedBlockRegex.matchEntire(line)!!
                    // A total that is missing, non-numeric or below 1 becomes 1. done defaults to
                    // total and is clamped to 0..total. Examples: ("7","5") gives 5 of 5, ("","3")
                    // gives 3 of 3, and ("2","0") gives 1 of 1.
                    val total = m.groupValues[2].toIntOrNull()?.takeIf { it >= 1 } ?: 1
                    val done = (m.groupValues[1].toIntOrNull() ?: total).coerceIn(0, total)
                    result.add(Progress(parseInline(m.groupValues[3].trim()), done, total))
                }
                tagListRegex.matches(line) -> {
                    flushParagraph()
                    val m = tagListRegex.matchEntire(line)!!
                    // The text is split on single spaces and empty pieces are dropped, so "a  b"
                    // gives [a, b]; if nothing is left, no block is added.
                    val options = m.groupValues[1].split(' ').map { it.trim() }.filter { it.isNotEmpty() }
                    if (options.isNotEmpty()) result.add(ChoiceOptions(options))
                }
                emojiRegex.matches(line) -> {
                    flushParagraph()
                    val m = emojiRegex.matchEntire(line)!!
                    result.add(DividerItem(m.groupValues[1].trim()))
                }
                // Preformatted block: everything up to the terminating fence is kept verbatim.
                line.startsWith("```") -> {
                    flushParagraph()
                    val body = ArrayList<String>()
                    // Any text after the opening backticks is discarded, the body is not parsed
                    // inline, and the closer is any line starting with three backticks. An
                    // unclosed block takes the rest of the input, and an empty body adds nothing.
                    i++
                    while (i < lines.size && !lines[i].startsWith("```")) { body.add(lines[i]); i++ }
                    if (i < lines.size) i++ // consume the closing fence
                    if (body.isNotEmpty()) result.add(Code(body.joinToString("\n")))
                    continue
                }
                // Horizontal rule.
                line.trim() == "---" -> {
                    // The line is trimmed before comparing, so `  ---  ` also produces a Rule.
                    flushParagraph()
                    result.add(Rule)
                }
                // Heading: the level is the length of the first group.
                headingRegex.matches(line) -> {
                    flushParagraph()
                    val m = headingRegex.matchEntire(line)!!
                    // Group 2 is the heading text; when it parses to no spans, no Heading is
                    // added.
                    val spans = parseInline(m.groupValues[2])
                    if (spans.isNotEmpty()) result.add(Heading(m.groupValues[1].length, spans))
                }
                // A line starting with a single tilde (not `~~`, which is strikethrough).
                line.startsWith("~") && !line.startsWith("~~") -> {
                    flushParagraph()
                    // Removes one tilde and at most one space after it, so "~ note" becomes
                    // "note"; the Paragraph is built with its second argument set to true.
                    val spans = parseInline(line.removePrefix("~").removePrefix(" "))
                    if (spans.isNotEmpty()) result.add(Paragraph(spans, true))
                }
                // Quote: a run of consecutive quote lines.
                quoteRegex.matches(line) -> {
                    flushParagraph()
                    val body = ArrayList<String>()
                    while (i < lines.size && quoteRegex.matches(lines[i])) {
                        // Group 1 of each quote line is kept, and the lines are joined with `\n`
                        // before inline parsing, so the whole run becomes one QuoteSpans.
                        body.add(quoteRegex.matchEntire(lines[i])!!.groupValues[1]); i++
                    }
                    val spans = parseInline(body.joinToString("\n"))
                    if (spans.isNotEmpty()) result.add(QuoteSpans(spans))
                    continue
                }
                // List run: depth from the indent, optional item number.
                spoilerRegex.matches(line) -> {
                    flushParagraph()
                    val items = mutableListOf<ChatItem2>()
                    while (i < lines.size && spoilerRegex.matches(lines[i])) {
                        val m = spoilerRegex.matchEntire(lines[i])!!
                        // Depth uses integer division, so three indent characters give depth 1.
                        val depth = m.groupValues[1].length / 2
                        // numbered stays null when group 2 is not an integer.
                        val numbered = m.groupValues[2].toIntOrNull()
                        items.add(ChatItem2(depth, numbered, parseInline(m.groupValues[3])))
                        i++
                    }
                    if (items.isNotEmpty()) result.add(Bullets(items))
                    continue
                }
                // Markdown table: consecutive `|` rows; an optional alignment separator picks the columns.
                line.trimStart().startsWith("|") -> {
                    flushParagraph()
                    val raw = ArrayList<String>()
                    while (i < lines.size && lines[i].trimStart().startsWith("|")) { raw.add(lines[i]); i++ }
                    // Each row is trimmed and its outer pipes stripped before splitting on `|`, so
                    // `| A | B |` gives ["A", "B"].
                    val rows = raw.map { it.trim().trim('|').split('|').map { c -> c.trim() } }.filter { it.isNotEmpty() }
                    if (rows.isNotEmpty()) {
                        var sep = -1
                        // The first row whose cells all match emptyCellRegex is taken as the
                        // alignment separator.
                        for (idx in rows.indices) if (rows[idx].all { emptyCellRegex.matches(it) }) { sep = idx; break }
                        // `:-:` gives Center, `-:` gives End, and anything else, including `:-`,
                        // gives Start. Without a separator every column of the first row is Start.
                        val align = if (sep >= 0) rows[sep].map {
                            when {
                                it.startsWith(':') && it.endsWith(':') -> ColumnAlign.Center
                                it.endsWith(':') -> ColumnAlign.End
                                else -> ColumnAlign.Start
                            }
                        } else List(rows.first().size) { ColumnAlign.Start }
                        // A header exists only when the separator is the second row. For [A|B],
                        // [:-|-:], [1|2] the header is [A, B], the alignment is [Start, End] and
                        // the body is [[1, 2]]. A separator at any other index leaves the first
                        // row in the body.
                        val header = if (sep == 1) rows.first().map { parseInline(it) } else null
                        val body = rows.filterIndexed { idx, _ -> idx != sep && !(sep == 1 && idx == 0) }.map { r -> r.map { parseInline(it) } }
                        if (header != null || body.isNotEmpty()) result.add(MarkdownTable(header, align, body))
                    }
                    continue
                }
                // A blank line ends the current paragraph; any other unmatched line joins it.
                line.isBlank() -> flushParagraph()
                else -> paragraph.add(line)
            }
            // Only single-line branches reach this increment.
            i++
        }
        // Flushes a paragraph that runs to the end of the input without a blank line after it.
        flushParagraph()
        return result
    }

    /**
     * Splits leading quote lines off as a summary and returns the rest as the body. When there are
     * no leading quote lines, every line is a quote, or only blank lines follow, it returns an
     * empty summary and the untouched text. Blank lines between the quote and the body are
     * dropped. Unlike parseBlocks, lines() also splits on a lone `\r`.
     */
    fun splitSummary(text: String): QuotedMessage {
        val lines = text.lines()
        val quotePrefix = lines.takeWhile { quoteRegex.matches(it) }
        if (quotePrefix.isEmpty() || quotePrefix.size == lines.size) return QuotedMessage("", text)
        val body = lines.drop(quotePrefix.size).dropWhile { it.isBlank() }
        if (body.isEmpty()) return QuotedMessage("", text)
        return QuotedMessage(
            quotePrefix.joinToString("\n") { quoteRegex.matchEntire(it)!!.groupValues[1] },
            body.joinToString("\n")
        )
    }

    /**
     * Concatenates the visible text of each block with no separator between blocks, cells or
     * items; Article and Fold add their title and then recurse, and Code contributes its raw text.
     */
    fun blocksToText(blocks: List<ScreenMarker>): String = buildString {
        for (b in blocks) when (b) {
            is Paragraph -> append(b.spans.joinText())
            is QuoteSpans -> append(b.spans.joinText())
            is Heading -> append(b.spans.joinText())
            is Rule -> {}
            is Bullets -> b.items.forEach { append(it.spans.joinText()) }
            is MarkdownTable -> {
                b.header?.forEach { append(it.joinText()) }
                b.rows.forEach { row -> row.forEach { append(it.joinText()) } }
            }
            is Code -> append(b.text)
            is Banner -> append(b.spans.joinText())
            is Article -> append(b.title.joinText()).append(blocksToText(b.blocks))
            is Fold -> append(b.title.joinText()).append(blocksToText(b.blocks))
            is Steps -> b.items.forEach { append(it.joinText()) }
            is Progress -> append(b.label.joinText())
            is ButtonItems -> {}
            is ChoiceOptions -> {}
            is DividerItem -> {}
            is ImageItem -> {}
            is LinkCard -> {}
            is WordMeaning -> {}
        }
    }

    /**
     * Joins the span texts and drops all styling.
     */
    fun List<ChatSpan>.joinText(): String = joinToString("") { it.text }

    // Parses inline markup (emphasis, colour and chip tags, wiki chips and links) into merged spans.
    private fun parseInline(s: String): List<ChatSpan> {
        // Collects raw spans left to right and then merges neighbours that share the same
        // formatting.
        val spans = mutableListOf<ChatSpan>()
        // Returns the index of the `}` that ends a known colour or chip tag opening at i, or -1.
        // It is used only to count nested openers while looking for the matching `{/}`.
        fun findPlaceholderEnd(i: Int): Int {
            val e = s.indexOf('}', i + 1).takeIf { it >= 0 } ?: return -1
            val tag = s.substring(i + 1, e)
            return if (colorsByName.containsKey(tag) || chipClassesByName.containsKey(tag)) e
            else -1
        }
        var i = 0
        while (i < s.length) {
            // The markers are listed longest first, so `***a***` is bold italic rather than an
            // italic wrapping `**`.
            val marker = emphasisMarkers.firstOrNull { s.startsWith(it, i) }
            if (marker != null) {
                // The closer is the next occurrence of the same marker, with no nesting of one
                // marker. For example, `*a*b*` gives italic "a" and then the plain text "b*".
                val end = s.indexOf(marker, i + marker.length)
                // An unmatched marker is shown as it is.
                if (end < 0) { spans.add(ChatSpan(marker)); i += marker.length; continue }
                // Code spans keep their inner text verbatim; the other markers parse it
                // recursively and add their flag on top, so styles accumulate.
                val inner = s.substring(i + marker.length, end)
                when (marker) {
                    "`" -> spans.add(ChatSpan(inner, code = true))
                    else -> spans.addAll(parseInline(inner).map { r ->
                        when (marker) {
                            "***" -> r.copy(bold = true, italic = true)
                            "**" -> r.copy(bold = true)
                            "*" -> r.copy(italic = true)
                            "__" -> r.copy(underline = true)
                            "~~" -> r.copy(strike = true)
                            else -> r
                        }
                    })
                }
                i = end + marker.length
                continue
            }
            // A known tag turns the text up to its matching `{/}` into coloured or chip spans. An
            // unknown tag, or a `{` with no `}`, falls through and becomes plain text.
            if (s[i] == '{') {
                val end = s.indexOf('}', i + 1)
                // An unclosed brace is shown as plain text below.
                val tag = if (end < 0) null else s.substring(i + 1, end)
                val ink = tag?.let { colorsByName[it] }
                val fill = tag?.let { chipClassesByName[it] }
                if (ink != null || fill != null) {
                    // Each nested known opener raises the depth and each `{/}` lowers it. In
                    // `{red}a{blue}b{/}c{/}` the outer tag closes at the second `{/}`, and the
                    // text in between is parsed recursively.
                    var depth = 1
                    var j = end + 1
                    var closeAt = -1
                    while (j < s.length) {
                        if (s.startsWith(colorClose, j)) {
                            depth--
                            if (depth == 0) { closeAt = j; break }
                            j += colorClose.length
                            continue
                        }
                        if (s.startsWith("{", j) && findPlaceholderEnd(j) >= 0) {
                            depth++
                            j = findPlaceholderEnd(j) + 1
                            continue
                        }
                        j += 1
                    }
                    // With no matching close, only the `{tag}` text is skipped and the text after
                    // it is parsed as usual.
                    if (closeAt < 0) { i = end + 1; continue }
                    val inner = s.substring(end + 1, closeAt)
                    parseInline(inner).forEach { r ->
                        spans.add(
                            if (ink != null) r.copy(ink = ink)
                            else r.copy(fill = fill)
                        )
                    }
                    i = closeAt + colorClose.length
                    continue
                }
            }
            // `[[x]]` becomes a span with french set, as long as x is non-empty.
            if (s.startsWith("[[", i)) {
                val end = s.indexOf("]]", i + 2)
                // An `[[…]]` immediately followed by `(` is left to the `[…](…)` parser below
                // instead of being flattened into a chip.
                if (end > i + 2 && s.getOrNull(end + 2) != '(') {
                    spans.add(ChatSpan(s.substring(i + 2, end), french = true))
                    i = end + 2
                    continue
                }
            }
            if (s[i] == '[') {
                val end = s.indexOf(']', i + 1)
                // An unclosed bracket or link is shown as plain text below.
                if (end >= 0 && s.getOrNull(end + 1) == '(') {
                    // Without a `)` the URL is empty and fails the scheme check, so the bracket
                    // falls through to plain text.
                    val urlEnd = s.indexOf(')', end + 2)
                    val url = if (urlEnd < 0) "" else s.substring(end + 2, urlEnd)
                    if (url.startsWith("http://") || url.startsWith("https://")) {
                        // The label is parsed recursively, and every resulting span gets the same
                        // link.
                        parseInline(s.substring(i + 1, end)).forEach { r -> spans.add(r.copy(link = url)) }
                        i = urlEnd + 1
                        continue
                    }
                }
            }
            // A plain run always takes at least one character, so a `{` or `[` that formed no
            // markup is still consumed. It stops before anything that could start markup.
            var j = i + 1
            while (j < s.length && emphasisMarkers.none { s.startsWith(it, j) } && s[j] != '{' && s[j] != '[') j++
            spans.add(ChatSpan(s.substring(i, j)))
            i = j
        }
        // Empty spans are dropped, and adjacent spans with identical formatting are joined. For
        // `a*b`, the parts "a", "*" and "b" merge into one plain span "a*b".
        val merged = mutableListOf<ChatSpan>()
        for (r in spans) {
            if (r.text.isEmpty()) continue
            val last = merged.lastOrNull()
            if (last != null &&
                last.bold == r.bold &&
                last.italic == r.italic &&
                last.underline == r.underline &&
                last.strike == r.strike &&
                last.code == r.code &&
                last.ink == r.ink &&
                last.fill == r.fill &&
                last.link == r.link &&
                last.french == r.french
            ) {
                merged[merged.lastIndex] = last.copy(text = last.text + r.text)
            } else merged.add(r)
        }
        return merged
    }

    /**
     * A single closing tag serves both colour and chip tags.
     */
    const val colorClose = "{/}"

    /**
     * The order is significant: startsWith checks run in list order, so longer markers must come
     * before their prefixes.
     */
    val emphasisMarkers = listOf("***", "**", "*", "__", "~~", "`")
}
