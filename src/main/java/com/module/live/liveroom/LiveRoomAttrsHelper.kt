/*
 * Converts between the voice room's group attribute map and its room and seat objects, using one
 * shared Gson. Parsing catches bad JSON and yields null or a default seat, so it never throws on a
 * malformed value. The build functions return HashMaps whose keys match the keys the parse
 * functions read.
 */
package com.module.live.liveroom

import com.google.gson.Gson
import com.module.live.liveroom.voice.VoiceRoomInfo
import com.module.live.liveroom.voice.VoiceRoomMicInfo

/** The voice room's IM group attributes: "roomInfo" holds the room as JSON, "seat<i>" each seat as JSON. */
object LiveRoomAttrsHelper {
    private val gson = Gson()

    fun parseRoomInfo(map: Map<String, String>): VoiceRoomInfo? =
        map["roomInfo"]?.let { runCatching { gson.fromJson(it, VoiceRoomInfo::class.java) }.getOrNull() }

    /**
     * Always returns exactly seatSize seats. For example, with no "seat2" key, or JSON that fails
     * or parses to null, seat 2 becomes a default VoiceRoomMicInfo. A negative seatSize throws.
     */
    fun parseSeatList(map: Map<String, String>, seatSize: Int): MutableList<VoiceRoomMicInfo> =
        MutableList(seatSize) { i -> map["seat$i"]?.let { runCatching { gson.fromJson(it, VoiceRoomMicInfo::class.java) }.getOrNull() } ?: VoiceRoomMicInfo() }

    /**
     * Gson writes a null roomInfo as the text "null", which parseRoomInfo reads back as null.
     */
    fun roomInfoToAttrs(roomInfo: VoiceRoomInfo?): HashMap<String, String> = hashMapOf("roomInfo" to gson.toJson(roomInfo))

    fun seatToAttrs(index: Int, info: VoiceRoomMicInfo): HashMap<String, String> = hashMapOf("seat$index" to gson.toJson(info))

    /**
     * zip stops at the shorter list, so extra indexes or seats are dropped. A repeated index keeps
     * the last seat: indexes [1, 1] with seats A and B give only "seat1" holding B.
     */
    fun seatsToAttrs(list: List<VoiceRoomMicInfo>, indexes: List<Int>): HashMap<String, String> =
        HashMap(indexes.zip(list).associate { (i, info) -> "seat$i" to gson.toJson(info) })

    /**
     * With index1 equal to index2, only info2 is kept.
     */
    fun swapSeatsToAttrs(index1: Int, info1: VoiceRoomMicInfo, index2: Int, info2: VoiceRoomMicInfo): HashMap<String, String> =
        seatsToAttrs(listOf(info1, info2), listOf(index1, index2))

    fun buildRoomAttrs(roomInfo: VoiceRoomInfo?, seatList: List<VoiceRoomMicInfo>?): HashMap<String, String> =
        roomInfoToAttrs(roomInfo).apply { putAll(seatsToAttrs(seatList.orEmpty(), seatList.orEmpty().indices.toList())) }
}
