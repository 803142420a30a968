package picker;

import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.List;

/**
 * Receives the pictures and videos picked.
 */
public interface MediaPickCallback {
    void onResult(List<FileEntity> files);
}
