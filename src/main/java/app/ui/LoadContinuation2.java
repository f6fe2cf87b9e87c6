/*
 * Suspension frame for AssetCache.load. Resuming stores the result, sets the sign bit of label,
 * and re-enters load with this frame. The name, asset and index fields are not touched here.
 */
package app.ui;

public final class LoadContinuation2 extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AssetCache cache;
    public String name;
    public kotlinx.coroutines.sync.Mutex asset;
    public int index;
    public Object result;
    public int label;

    public LoadContinuation2(AssetCache assetCache, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.cache = assetCache;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.cache.load(null, this);
    }
}
