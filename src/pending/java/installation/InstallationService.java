package installation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.annotation.Keep;

import com.google.android.gms.tasks.Task;

import java.io.IOException;

/**
 * Both id and token must be non-null, and an update can throw IOException that callers have to
 * handle.
 */
@Keep
public interface InstallationService {
    @Keep
    void updateCredentials(@NonNull String id, @NonNull String token) throws IOException;

    @Keep
    @NonNull
    Task<String> getIdTask();

    @Keep
    void addIdListener(IdListener listener);

    @Keep
    String getId();

    /**
     * May return null when no token is available.
     */
    @Keep
    @Nullable
    String getAuthToken();

    @Keep
    interface IdListener {
        @Keep
        void onIdChanged(String id);
    }
}
