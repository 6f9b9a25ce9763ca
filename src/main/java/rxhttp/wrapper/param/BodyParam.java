/*
 * Extends CommonParam with methods that set or build a request body from OkHttp parts, files,
 * bytes or a ready RequestBody; each returns the self-typed P so calls chain on the same builder.
 */
package rxhttp.wrapper.param;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface BodyParam<P extends ParamBuilder<P>> extends CommonParam<P> {
    @Override
    P setHeaders(@NonNull Headers.Builder headersBuilder);

    P addPart(@NonNull MultipartBody.Part bodyPart);

    P setRequestBody(@Nullable RequestBody requestBody, @NonNull MediaType contentType);

    P setContentType(@NonNull MediaType contentType);

    P setBytes(@Nullable Headers headers, byte[] content, int offset, int byteCount);

    P addFile(@NonNull String key, @Nullable String filepath, @NonNull MediaType value);

    P setContent(@Nullable Headers headers, byte[] content);
}
