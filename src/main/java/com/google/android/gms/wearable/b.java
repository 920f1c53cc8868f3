package com.google.android.gms.wearable;

public interface b extends com.google.android.gms.common.api.ah {
}
