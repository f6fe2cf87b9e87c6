package app.ui;

import java.util.Iterator;
import java.util.Map;
import kotlinx.serialization.json.JsonObject;

/** Continuation state for MomentPoseLoader.loadStickers. */
public final class LoadStickersContinuation extends g8.c_2 { public Object result; public int label; public ApiService state; public JsonObject item; public String key; public Iterator iterator; public Map map; public final MomentPoseLoader loader;
    public LoadStickersContinuation(MomentPoseLoader loader, g8.c_2 completion) { super(completion); this.loader = loader; }
    /**
     * The high bit of label flags a resume; the null arguments are not read then, because
     * loadStickers uses the fields saved here.
     */
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return loader.loadStickers(null, null, this); }
}
