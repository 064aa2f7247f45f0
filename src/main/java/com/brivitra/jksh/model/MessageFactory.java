package com.brivitra.jksh.model;

import com.tencent.TIMCustomElem;
import com.tencent.TIMElem;
import com.tencent.TIMFileElem;
import com.tencent.TIMImageElem;
import com.tencent.TIMMessage;
import com.tencent.TIMSoundElem;
import com.tencent.TIMTextElem;
import com.tencent.TIMVideoElem;

/**
 * 消息工厂: the message class for an IM message, by the type of its first element.
 */
public class MessageFactory {

    private MessageFactory() {
    }

    /**
     * @return null for a message of no element, or of an element the chat does not show
     */
    public static Message getMessage(TIMMessage message) {
        if (message.getElementCount() == 0) {
            return null;
        }
        TIMElem elem = message.getElement(0);
        if (elem instanceof TIMTextElem) {
            return new TextMessage(message);
        } else if (elem instanceof TIMImageElem) {
            return new ImageMessage(message);
        } else if (elem instanceof TIMSoundElem) {
            return new VoiceMessage(message);
        } else if (elem instanceof TIMVideoElem) {
            return new VideoMessage(message);
        } else if (elem instanceof TIMFileElem) {
            return new FileMessage(message);
        } else if (elem instanceof TIMCustomElem) {
            return new CustomMessage(message);
        }
        return null;
    }
}
