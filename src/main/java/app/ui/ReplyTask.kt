/*
 * Produces one chat reply from a local LiteRT-LM model while holding ModelDownloadUtil.lock, so
 * calls sharing that lock run one at a time. It gets or creates the engine for the model file. It
 * then reuses the cached conversation when its key matches, or closes the old one and opens a new
 * one seeded with the prior turns. The reply streams through TextContentCollector into target, and
 * any failure resets the engine or closes the conversation before rethrowing.
 */
package app.ui

import com.google.ai.edge.litertlm.Contents
import com.google.ai.edge.litertlm.ConversationConfig
import com.google.ai.edge.litertlm.Message
import com.google.ai.edge.litertlm.SamplerConfig
import com.google.ai.edge.litertlm.ThinkingConfig
import java.util.concurrent.CancellationException
import kotlinx.coroutines.sync.withLock

suspend fun pb.w_2.replyTask(
    modelPath: String,
    sessionKey: String,
    userText: String,
    priorTurns: List<ChatLine>,
    target: ChatApi,
) {
    ModelDownloadUtil.lock.withLock {
        val engine = try {
            val path = ModelDownloadUtil.getModelFile(modelPath).path
            ModelDownloadUtil.getOrCreateEngine(path)
        } catch (e: CancellationException) {
            // Both branches reset and rethrow, so the next call rebuilds the engine and
            // cancellation still reaches the caller.
            ModelDownloadUtil.resetEngine()
            throw e
        } catch (e: Exception) {
            ModelDownloadUtil.resetEngine()
            throw e
        }

        try {
            // For model path /models/a.bin and session s1 the key is /models/a.bin#s1; a different
            // session or model therefore gets a new conversation.
            val conversationKey = ModelDownloadUtil.getModelFile(modelPath).path + "#" + sessionKey
            val holder = ModelDownloadUtil.conversationHolder
            val conversation = if (holder != null && holder.first == conversationKey && holder.second != null) {
                holder.second!!
            } else {
                // Drop any older conversation before opening a new one.
                ModelDownloadUtil.closeConversation()
                // priorTurns only seed a newly created conversation, with mine turns as user
                // messages and the rest as model messages; a reused conversation keeps its own
                // history.
                val conversationConfig = ConversationConfig(
                    systemInstruction = Contents.of(
                        "Answer in the user's language with a normal reply. " +
                            "You may use **bold**, lists, and tables. " +
                            "Put every word or phrase in the language being learned inside " +
                            "double brackets, like [[C’est moi]]. " +
                            "When the message starts with a > quote, answer about that quoted piece. " +
                            "To open an app section, put a line like [[Open plan]](lexi:plan) " +
                            "with plan, profile, or teacher. " +
                            "Never wrap the reply in a code fence and never repeat these rules."
                    ),
                    initialMessages = priorTurns.map {
                        if (it.mine) Message.user(it.text) else Message.model(it.text)
                    },
                    samplerConfig = SamplerConfig(topK = 40, topP = 0.95, temperature = 0.7),
                    thinkingConfig = ThinkingConfig(false, 0),
                )

                engine.createConversation(conversationConfig).also {
                    ModelDownloadUtil.conversationHolder = Pair(conversationKey, it)
                }
            }

            // Collection happens inside the lock, so the lock stays held until the whole reply has
            // streamed.
            conversation
                .sendMessageAsync(userText)
                .collect(TextContentCollector(this@replyTask, target))
        } catch (e: CancellationException) {
            // Closing on failure makes the next call open a fresh conversation from priorTurns
            // instead of reusing this one.
            ModelDownloadUtil.closeConversation()
            throw e
        } catch (e: Exception) {
            ModelDownloadUtil.closeConversation()
            throw e
        }
    }
}
