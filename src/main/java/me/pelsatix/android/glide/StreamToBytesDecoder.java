/*
 * Reads an image stream to its end and returns the bytes undecoded, so byte loads in GlideHelper
 * get the original file contents.
 */
package me.pelsatix.android.glide;

import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 图片流 -> Bytes
 */
public class StreamToBytesDecoder implements ResourceDecoder<InputStream, byte[]> {

    @Override
    public Resource<byte[]> decode(InputStream source, int width, int height) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buff = new byte[1024];
        int len;
        while ((len = source.read(buff)) != -1) {
            bos.write(buff, 0, len);
        }
        return new BytesResource(bos.toByteArray());
    }

    @Override
    public String getId() {
        // The fixed id makes every instance count as the same decoder when Glide builds cache
        // keys.
        return getClass().getName();
    }

}
