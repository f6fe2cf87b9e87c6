/*
 * Handles a tap on the graph view by finding the topmost pending hit region that contains it. A
 * hit on a node or segment moves the camera toward that target. A miss either clears the galaxy
 * and page indices or chooses a focus level. Camera state comes in through NavigationState, the
 * handles and the point bounds, and movement starts on the captured coroutine scope.
 */
package app.ui;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.ListIterator;

import kotlin.jvm.functions.Function0;

public final class TouchHitHandler implements kotlin.jvm.functions.Function1 {

    public final GraphState inputState;

    public final Scene layoutInfo;

    public final Function0 onDragFinished;

    public final kotlinx.coroutines.CoroutineScope pointerResult;

    public final NavigationState dragTarget;

    public final float touchSlop;

    public final androidx.compose.runtime.MutableState startState;

    public final androidx.compose.runtime.MutableState endState;

    public final CameraPose startHandle;

    public final CameraPose[] handles;

    public final float[] pointBounds;


    public TouchHitHandler(GraphState inputState, Scene scene, Function0 function0, kotlinx.coroutines.CoroutineScope coroutineScope, NavigationState navigationState, float f, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, CameraPose node, CameraPose[] nodeArr, float[] fArr) {
        this.inputState = inputState;
        this.layoutInfo = scene;
        this.onDragFinished = function0;
        this.pointerResult = coroutineScope;
        this.dragTarget = navigationState;
        this.touchSlop = f;
        this.startState = mutableState;
        this.endState = mutableState2;
        this.startHandle = node;
        this.handles = nodeArr;
        this.pointBounds = fArr;
    }


    @Override
    public final Object invoke(Object obj) {
        androidx.compose.ui.geometry.Offset position = (androidx.compose.ui.geometry.Offset) obj;
        GraphState inputState = this.inputState;
        // Each pending entry pairs bounds {minX, minY, maxX, maxY} with a node index; scanning
        // from the end lets later entries win where regions overlap.
        java.util.List pending = inputState.getPending();
        // Search the hit regions from the topmost one down
        ListIterator listIterator = pending.listIterator(pending.size());
        Object value;
        while (true) {
            if (!listIterator.hasPrevious()) {
                value = null;
                break;
            }
            value = listIterator.previous();
            float[] fArr = (float[]) ((kotlin.Pair) value).getFirst();
            float minX = fArr[0];
            float maxX = fArr[2];
            // The Offset packs x in its high 32 bits and y in its low 32 bits, both as raw float
            // bits.
            float x = Float.intBitsToFloat((int) (position.getPackedValue() >> 32));
            if (!(minX <= x) || !(x <= maxX)) {
                continue;
            }
            float minY = fArr[1];
            float maxY = fArr[3];
            float y = Float.intBitsToFloat((int) (position.getPackedValue() & 4294967295L));
            // Both edges are inclusive, so a tap exactly on a border counts as a hit. If x or y
            // falls outside, the scan moves to the previous entry, and a fully scanned list leaves
            // value null.
            if (minY <= y && y <= maxY) {
                break;
            }
        }
        kotlin.Pair pair = (kotlin.Pair) value;
        Integer startNodeIndex;
        if (pair != null) {
            startNodeIndex = (Integer) pair.getSecond();
        } else {
            startNodeIndex = null;
        }
        Scene scene = this.layoutInfo;
        NavigationState dragTarget = this.dragTarget;
        CameraPose startHandle = this.startHandle;
        CameraPose[] handles = this.handles;
        float[] pointBounds = this.pointBounds;
        if (startNodeIndex != null) {
            androidx.compose.runtime.MutableState mutableState = this.startState;
            androidx.compose.runtime.MutableState mutableState2 = this.endState;
            NodeViewState.resetMoveState(mutableState, mutableState2);
            CameraPose node = NodeViewState.currentPose(dragTarget, startHandle, handles, scene, pointBounds);
            int intValue = startNodeIndex;
            kotlinx.coroutines.CoroutineScope coroutineScope = this.pointerResult;
            // Negative indices encode segment topics as -1 - id, so index -1 finds topic 0 and
            // index -3 finds topic 2; an index with no matching topic does nothing further.
            if (intValue < 0) {
                // Negative indices refer to segment topics
                Iterator it = scene.segments.iterator();
                Object next;
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (((Topic) next).id != -1 - startNodeIndex.intValue());
                Topic topic = (Topic) next;
                if (topic != null) {
                    CameraPose targetNode = AppContextHolder.getSegmentNode(topic, node);
                    // If the segment's pose already equals the current pose, onDragFinished runs
                    // at once and no LoadSuspendAction is started.
                    if (AppContextHolder.isSamePose(node, targetNode)) {
                        this.onDragFinished.invoke();
                    } else {
                        mutableState.setValue(pb.y_2.w(coroutineScope, null, new LoadSuspendAction(node, targetNode, dragTarget, null, 3), 3));
                    }
                }
            } else {
                NodeViewState.moveToNode(dragTarget, scene, coroutineScope, mutableState, mutableState2, startHandle, handles, pointBounds, startNodeIndex);
            }
        } else if (dragTarget.galaxyIndex.getIntValue() >= 0) {
            dragTarget.galaxyIndex.setIntValue(-1);
            dragTarget.pageIndex.setIntValue(0);
            dragTarget.setFocusIndex(-1);
        } else {
            // Otherwise a miss clears focus when the current pose is closer than the first value
            // of NodeViewState.labelOffset. Farther out, pickLevel chooses from the tap
            // coordinates, the weights, the smoothed values, the count of scene sizes and
            // touchSlop.
            dragTarget.setFocusIndex(AppContextHolder.poseDistance(NodeViewState.currentPose(dragTarget, startHandle, handles, scene, pointBounds)) < ((Number) NodeViewState.labelOffset.getFirst()).floatValue() ? -1
                    : AppContextHolder.pickLevel(Float.intBitsToFloat((int) (position.getPackedValue() >> 32)), Float.intBitsToFloat((int) (position.getPackedValue() & 4294967295L)),
                    inputState.weights, inputState.smoothed, scene.sizes.length, this.touchSlop));
        }
        return kotlin.Unit.INSTANCE;
    }
}
