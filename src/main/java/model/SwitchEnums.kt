package model

// The enums enummap's switch maps index (SwitchMapHolderOne/Two). Those maps name no constant, only
// how many each enum has, so the constants are named by position.

enum class Category { A, B, C, D, E, F, G, H, I, J, K, L, M }

enum class Stage { A, B, C }

enum class Phase { A, B, C, D }

enum class Status { A, B, C }

enum class Mode { A, B, C, D }

enum class Priority { A, B, C }

enum class Direction { A, B, C }
