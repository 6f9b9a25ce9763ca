package rxhttp.wrapper.param;

import okhttp3.o00000_2;
import okhttp3.o0OO00O_2;
import okhttp3.o0ooOOo_2;
import okhttp3.oo0o0Oo_2;

/**
 * P is the concrete builder type, so each setter returns it and calls can be chained without
 * casts.
 */
public interface BodyParam<P extends ParamBuilder<P>> extends CommonParam<P> {
    @Override
    P setHeaders(@annotation.NonNull support.HeadersBuilder headersBuilder);

    P addPart(@annotation.NonNull oo0o0Oo_2.OooO0OO_2 bodyPart);

    P setRequestBody(@annotation.Nullable o0ooOOo_2 requestBody, @annotation.NonNull o00000_2 contentType);

    P setContentType(@annotation.NonNull o00000_2 contentType);

    /**
     * Only content from offset over byteCount bytes is meant to be sent, so both must lie within
     * content.
     */
    P setBytes(@annotation.Nullable o0OO00O_2 headers, byte[] content, int offset, int byteCount);

    P addFile(@annotation.NonNull String key, @annotation.Nullable String filepath, @annotation.NonNull o00000_2 value);

    P setContent(@annotation.Nullable o0OO00O_2 headers, byte[] content);
}
