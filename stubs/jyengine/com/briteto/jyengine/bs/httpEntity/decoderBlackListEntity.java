// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.bs.httpEntity;

/** A decoder the business server says not to use. */
public class decoderBlackListEntity {
    private String decoder_name;

    public String getDecoder_name() {
        return decoder_name;
    }

    @Override
    public String toString() {
        return "decoderBlackListEntity{decoder_name=" + decoder_name + "}";
    }
}
