package app.notification.ids

import de.torvonia.amg.notification.NotificationChannel2
import kotlin.random.Random
import kotlin.random.asKotlinRandom
import java.security.SecureRandom

object NotificationIds {
    private val idsByChannel = mutableMapOf<NotificationChannel2, List<Int>>()
    private val random: Random = SecureRandom().asKotlinRandom()
    fun recordId(channel: NotificationChannel2, id: Int) {
        val list = idsByChannel[channel]?.toMutableList() ?: mutableListOf()
        list.add(id)
        idsByChannel[channel] = list
    }

    fun getIds(channel: NotificationChannel2): List<Int> = idsByChannel[channel] ?: emptyList()

    fun nextId(channel: NotificationChannel2): Int {
        val id = random.nextInt()
        recordId(channel, id)
        return id
    }

    fun clear() {
        idsByChannel.clear()
    }

    // Return and clear ids for a channel
    fun consumeIds(channel: NotificationChannel2): List<Int> {
        val ids = getIds(channel)
        idsByChannel[channel] = emptyList()
        return ids
    }
}
