package rxhttp.wrapper.param;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * P is the concrete builder type, so each setter returns it and calls can be chained without
 * casts.
 */
public interface BodyParam<P extends ParamBuilder<P>> extends CommonParam<P> {
    @Override
    P setHeaders(@annotation.NonNull support.HeadersBuilder headersBuilder);

    P addPart(@annotation.NonNull MultipartBody.Part bodyPart);

    P setRequestBody(@annotation.Nullable RequestBody requestBody, @annotation.NonNull MediaType contentType);

    P setContentType(@annotation.NonNull MediaType contentType);

    /**
     * Only content from offset over byteCount bytes is meant to be sent, so both must lie within
     * content.
     */
    P setBytes(@annotation.Nullable Headers headers, byte[] content, int offset, int byteCount);

    P addFile(@annotation.NonNull String key, @annotation.Nullable String filepath, @annotation.NonNull MediaType value);

    P setContent(@annotation.Nullable Headers headers, byte[] content);
}
