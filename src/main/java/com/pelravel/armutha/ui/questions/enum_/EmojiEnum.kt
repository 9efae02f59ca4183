package com.pelravel.armutha.ui.questions.enum_

/**
 * Unicode code points of the emojis shown beside the job detail character counter.
 */
enum class EmojiEnum(val unicode: Int) {
    SMILING(0x1F60A),
    SLIGHTLY_SMILING(0x1F642),
    SUNGLASSES_SMILING(0x1F60E),
    EXPLODING_HEAD(0x1F92F)
}
