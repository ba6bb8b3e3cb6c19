// Stand-in for the HMS task's failure listener (the library is not served).
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
