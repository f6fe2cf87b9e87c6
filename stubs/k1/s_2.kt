// Stand-in for SessionMutex.Session (androidx.compose.ui), a private class there: one session's job (a)
// and value (b), as the tree's copy of withSessionCancellingPrevious keeps them in its AtomicReference.
package k1

import kotlinx.coroutines.Job

class s_2(val a: Job, val b: Any?)
