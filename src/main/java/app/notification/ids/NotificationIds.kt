/*
 * Keeps an in-memory list of notification ids for each channel. It issues random ids from a
 * SecureRandom source and records each one so it can later be read or taken out.
 */
package app.notification.ids

import de.torvonia.amg.notification.AppNotificationChannel
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import java.security.SecureRandom

object NotificationIds {
    private val idsByChannel = mutableMapOf<AppNotificationChannel, List<Int>>()
    private val random: Random = SecureRandom().asKotlinRandom()
    fun recordId(channel: AppNotificationChannel, id: Int) {
        // Copies the stored read-only list, appends the id, then stores the copy back. Duplicate
        // ids are kept.
        val list = idsByChannel[channel]?.toMutableList() ?: mutableListOf()
        list.add(id)
        idsByChannel[channel] = list
    }

    fun getIds(channel: AppNotificationChannel): List<Int> = idsByChannel[channel] ?: emptyList()

    fun nextId(channel: AppNotificationChannel): Int {
        // This can be any Int, including negative values, and repeats are not checked.
        val id = random.nextInt()
        recordId(channel, id)
        return id
    }

    fun clear() {
        idsByChannel.clear()
    }

    // Return and clear ids for a channel
    fun consumeIds(channel: AppNotificationChannel): List<Int> {
        val ids = getIds(channel)
        idsByChannel[channel] = emptyList()
        return ids
    }
}
