/*
 * When the callback reports success with a local file path, the file is uploaded as a multipart
 * form to the transmit action at baseUrl with type push_restore.
 */
package unnamed;

import com.rensanix.android.tv.impl.Callback;
import com.github.catvod.net.OkHttp;
import com.rensanix.android.tv.ui.dialog.TransmitDialog;

import java.io.File;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public final class RestoreUploader extends Callback {
    public final TransmitDialog target;
    public final String baseUrl;

    public RestoreUploader(TransmitDialog target, String baseUrl) {
        this.target = target;
        this.baseUrl = baseUrl;
    }

    @Override
    public final void success(String path) {
        File file = new File(path);
        MediaType fileMediaType = MediaType.parse("multipart/form-data");
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The file name is sent twice: once as the plain field name, and once as the file name of
        // the files-0 part that carries the file's bytes.
        multipartBodyBuilder
                .addFormDataPart("name", file.getName())
                .addFormDataPart("files-0", file.getName(), RequestBody.create(fileMediaType, file));
        // For a base URL B the result is B/action?do=transmit&type=push_restore.
        String uploadUri = baseUrl.concat("/action?do=transmit&type=").concat("push_restore");
        Call call = OkHttp.newCall(OkHttp.client(60000), uploadUri, multipartBodyBuilder.build());
        // enqueue runs the call asynchronously, so success returns before the upload finishes.
        // ActionHandler(1) receives the outcome.
        call.enqueue(new ActionHandler(1));
    }

}
