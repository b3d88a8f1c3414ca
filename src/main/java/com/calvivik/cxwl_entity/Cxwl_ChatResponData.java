/*
 * Wraps one ChatHistoryLogDTO, which only the constructor or the setter supplies. Java
 * serialization of this object succeeds only if the wrapped ChatHistoryLogDTO is itself
 * Serializable.
 */
package com.calvivik.cxwl_entity;

import java.io.Serializable;

public class Cxwl_ChatResponData implements Serializable {

    private ChatHistoryLogDTO openim_chatlogs_get_response;

    public Cxwl_ChatResponData(ChatHistoryLogDTO openim_chatlogs_get_response) {
        this.openim_chatlogs_get_response = openim_chatlogs_get_response;
    }

    public ChatHistoryLogDTO getOpenim_chatlogs_get_response() {
        return openim_chatlogs_get_response;
    }

    public void setOpenim_chatlogs_get_response(ChatHistoryLogDTO openim_chatlogs_get_response) {
        this.openim_chatlogs_get_response = openim_chatlogs_get_response;
    }
}
