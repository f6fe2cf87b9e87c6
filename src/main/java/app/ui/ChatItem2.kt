package app.ui

// Пункт плоского списка чата: уровень вложенности, номер пункта списка
// (если это пункт списка) и стилизованные фрагменты текста.
internal data class ChatItem2(
    val depth: Int,
    val number: Int?,
    val spans: List<ChatSpan>,
)
