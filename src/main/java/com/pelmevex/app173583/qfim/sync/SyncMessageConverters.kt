/*
 * Holds the ordered converter chain and picks the converter for each EmSyncMessage; the list is
 * filled once, when the object is first used.
 */
package com.pelmevex.app173583.qfim.sync

import com.pelmevex.app173583.qfim.entity.EmSyncMessage
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage
import syncconverter.AudioSyncConverter
import syncconverter.CommandSyncConverter
import syncconverter.DefaultSyncConverter
import syncconverter.ImageSyncConverter
import syncconverter.TextSyncConverter
import syncconverter.VideoSyncConverter

object SyncMessageConverters {
    var converters: MutableList<SyncMessageConverter> = mutableListOf()
    var config: DefaultSyncConverter = DefaultSyncConverter()

    init {
        converters.add(CommandSyncConverter())
        converters.add(TextSyncConverter())
        converters.add(AudioSyncConverter())
        converters.add(VideoSyncConverter())
        converters.add(ImageSyncConverter())
        converters.add(DefaultSyncConverter())
    }

    /**
     * 同步message转换器（通过责任链模式）
     * @param emMessage: EmSyncMessage
     * @return QfMessage
     */
    fun convert(emMessage: EmSyncMessage): QfMessage?{
        var message: QfMessage? = null
        // The loop never stops early, so when several converters accept a message the last
        // matching one in the list produces the result; null comes back only if none accept it.
        for (converter in converters) {
            if(converter.supports(emMessage)){
                message = converter.convert(emMessage)
            }
        }
        return message
    }
}
