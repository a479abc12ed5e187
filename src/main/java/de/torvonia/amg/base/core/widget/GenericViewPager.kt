package de.torvonia.amg.base.core.widget

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import de.torvonia.amg.R
import de.torvonia.amg.base.core.utils.AccessibilityUtils
import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator

/**
 * A view pager with a scrolling page indicator.
 */
class GenericViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private val viewPager: ViewPager by lazy {
        findViewById<ViewPager>(R.id.control_view_pager_pager)
    }

    private val pageIndicator: ScrollingPagerIndicator by lazy {
        findViewById<ScrollingPagerIndicator>(R.id.pager_indicator)
    }

    private var autoScrollTask: AutoScrollTask? = null
    private var autoScrollDelay: Long = 0

    // Read at each use: the pager has a handler only while attached to a window; startAutoScroll
    // and AutoScrollTask post only through this value and do nothing while it is null.
    internal val handler: Handler?
        get() = viewPager.handler

    init {
        LayoutInflater.from(context).inflate(R.layout.view_generic_view_pager, this, true)
    }

    fun startAutoScroll() {
        autoScrollTask?.let { task ->
            handler?.postDelayed(task, autoScrollDelay)
        }
    }

    fun setAdapter(adapter: PagerAdapter) {
        viewPager.adapter = adapter
        // Attached after the adapter is set, since the indicator takes its page count from the
        // pager's adapter.
        pageIndicator.attachToPager(viewPager)

        // A new adapter starts on page 1, so the first page is described with the swipe hint and
        // announced.
        val pageDescription = buildPageDescription(1)
        AccessibilityUtils.announceText(context, pageDescription)
        pageIndicator.contentDescription = pageDescription
    }

    /**
     * Registers a listener for page changes. On every page change the description of the page indicator is
     * updated and the new page is announced to the screen reader.
     *
     * @param listener receives the selected position and whether it is the last page.
     */
    fun setOnPageChangeListener(listener: (position: Int, isLastPage: Boolean) -> Unit) {
        // Adds rather than replaces, so every call registers one more listener alongside earlier
        // ones.
        viewPager.addOnPageChangeListener(
            object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit
                override fun onPageScrollStateChanged(state: Int) = Unit

                override fun onPageSelected(position: Int) {
                    val adapter = viewPager.adapter


                    if (adapter != null) {

                        val count = adapter.count
                        val pageHumanReadableIndex = position + 1
                        // Position 3 with count 4 gives index 4 and isLastPage true; with count 0
                        // it is also true.
                        val isLastPage = pageHumanReadableIndex >= count
                        listener(position, isLastPage)

                        // The stored description keeps the swipe hint, while the spoken
                        // announcement omits it.
                        pageIndicator.contentDescription = buildPageDescription(pageHumanReadableIndex)
                        AccessibilityUtils.announceText(
                            context,
                            buildPageDescription(pageHumanReadableIndex, includeSwipeHint = false)
                        )
                    }
                }
            }
        )
    }

    fun setPageIndicatorVisibility(showPageIndicator: Boolean) {
        // INVISIBLE keeps the indicator's space in the layout, so the pager does not shift.
        pageIndicator.visibility = if (showPageIndicator) View.VISIBLE else View.INVISIBLE
    }

    /**
     * @param visiblePage expects a value starting counting pages with index 1.
     * @param includeSwipeHint whether the description indicates that swiping to the next page is possible,
     * when there is a next page.
     */
    private fun buildPageDescription(visiblePage: Int, includeSwipeHint: Boolean = true): String {
        val adapter = viewPager.adapter

        // Without an adapter the description is empty.
        if (adapter == null) {
            return ""
        } else {
            val countPages = adapter.count
            val pageDescription = context.getString(R.string.accessibility_page_of_pages)
                    .format(visiblePage, countPages)

            // The hint appears only before the last page, e.g. page 2 of 3 gets it, page 3 of 3
            // does not.
            val description = if (visiblePage < countPages && includeSwipeHint) {
                val pageSwipeHint = context.getString(R.string.accessibility_slide_to_next_page)
                "$pageDescription - $pageSwipeHint"
            } else {
                pageDescription
            }

            return description
        }
    }

    private inner class AutoScrollTask(val delay: Long) : Runnable {

        @Volatile
        var running: Boolean = false
        override fun run() {
            // While running is true the task neither scrolls nor reposts itself, which ends the
            // cycle.
            if (running) {
                return
            }

            val position = viewPager.currentItem
            // Index of the last page; -1 when there is no adapter.
            val countItems = (viewPager.adapter?.count ?: 0) - 1
            // Wraps from the last page back to the first, e.g. with 3 pages 0, 1, 2, 0.
            val nextPosition = if (position != countItems) {
                position + 1
            } else {
                0
            }
            viewPager.currentItem = nextPosition
            handler?.postDelayed(this, delay)
        }
    }
}
