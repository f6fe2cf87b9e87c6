// Stand-in for LiteRT-LM (com.google.ai.edge:litertlm-android), which is built for Java 21 and
// can't load here. Only the members the app calls. The engine runs no model: initialize() checks
// that the model file exists, and a conversation answers each message by echoing it back, a few
// words per streamed Message.
package com.google.ai.edge.litertlm

import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

sealed class Backend {
    class GPU : Backend()
    class CPU(val numOfThreads: Int) : Backend()
}

class EngineConfig(val modelPath: String, val backend: Backend, val cacheDir: String? = null)

sealed class Content {
    class Text(val text: String) : Content()
}

class Contents(val contents: List<Content>) {
    companion object {
        fun of(text: String) = Contents(listOf(Content.Text(text)))
    }
}

class Message(val contents: Contents) {
    companion object {
        fun user(text: String) = Message(Contents.of(text))
        fun model(text: String) = Message(Contents.of(text))
    }
}

class SamplerConfig(val topK: Int, val topP: Double, val temperature: Double)

class ThinkingConfig(val enabled: Boolean, val budget: Int)

class ConversationConfig(
    val systemInstruction: Contents? = null,
    val initialMessages: List<Message> = emptyList(),
    val samplerConfig: SamplerConfig? = null,
    val thinkingConfig: ThinkingConfig? = null,
)

class Engine(val config: EngineConfig) {
    fun initialize() {
        if (!File(config.modelPath).isFile) throw IllegalStateException("No model at " + config.modelPath)
    }

    fun createConversation(config: ConversationConfig) = Conversation(config)

    fun close() {}
}

class Conversation(val config: ConversationConfig) {
    /** The reply "You said: <text>", streamed a word at a time. */
    fun sendMessageAsync(text: String): Flow<Message> = flow {
        for (word in "You said: $text".split(" ").withIndex()) {
            emit(Message.model(if (word.index == 0) word.value else " " + word.value))
        }
    }

    fun close() {}
}
