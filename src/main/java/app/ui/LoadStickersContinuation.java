/*
 * Keeps the locals of MomentPoseLoader.loadStickers across a suspension: a map, an iterator, a
 * key, a JSON item and an ApiClient. invokeSuspend re-enters loadStickers with null arguments and
 * itself.
 */
package app.ui;

import java.util.Iterator;
import java.util.Map;
import kotlinx.serialization.json.JsonObject;

/** Continuation state for MomentPoseLoader.loadStickers. */
public final class LoadStickersContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl { public Object result; public int label; public ApiClient state; public JsonObject item; public String key; public Iterator iterator; public Map map; public final MomentPoseLoader loader;
    public LoadStickersContinuation(MomentPoseLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion) { super(completion); this.loader = loader; }
    @Override public final Object invokeSuspend(Object result) { this.result = result; this.label |= Integer.MIN_VALUE; return loader.loadStickers(null, null, this); }
}
