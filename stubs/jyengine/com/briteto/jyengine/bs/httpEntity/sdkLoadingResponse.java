// Stand-in for a class of the streaming engine com.briteto.jyengine that its partial copy in src/main/java names but does not hold; written from its callers.
package com.briteto.jyengine.bs.httpEntity;

import com.briteto.jyengine.input.handle.HandleBlack;

import java.util.List;

/** The business server's answer to sdkLoading: a status, and whether to upload decoders and which handles and decoders to shun. */
public class sdkLoadingResponse {
    public int status;
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int need_upload_decoder;
        private List<HandleBlack> handle_black_list;
        private List<decoderBlackListEntity> decoder_black_list;

        public int getNeed_upload_decoder() {
            return need_upload_decoder;
        }

        public List<HandleBlack> getHandle_black_list() {
            return handle_black_list;
        }

        public List<decoderBlackListEntity> getDecoder_black_list() {
            return decoder_black_list;
        }

        @Override
        public String toString() {
            return "Data{need_upload_decoder=" + need_upload_decoder + ", handle_black_list=" + handle_black_list
                    + ", decoder_black_list=" + decoder_black_list + "}";
        }
    }
}
