package com.lidroid.xutils.http;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for xUtils' request parameters (no registry serves xUtils 2): text and file fields. */
public class RequestParams {
    /**
     * Only body fields are kept, because this stub has none of xUtils' query-string or header
     * parameters.
     */
    private final List<Object[]> fields = new ArrayList<Object[]>();

    public void addBodyParameter(String name, String value) {
        fields.add(new Object[]{name, value});
    }

    public void addBodyParameter(String name, File file) {
        fields.add(new Object[]{name, file});
    }

    /** The same fields as android-async-http parameters. */
    public com.loopj.android.http.RequestParams toLoopj() {
        com.loopj.android.http.RequestParams params = new com.loopj.android.http.RequestParams();
        for (Object[] field : fields) {
            if (field[1] instanceof File) {
                try {
                    params.put((String) field[0], (File) field[1], "image/jpeg");
                } catch (FileNotFoundException e) {
                    throw new IllegalArgumentException(e);
                }
            } else {
                params.put((String) field[0], (String) field[1]);
            }
        }
        return params;
    }
}
