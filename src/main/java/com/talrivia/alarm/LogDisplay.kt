package com.talrivia.alarm

// Date, time and text of one log entry as shown on screen.
data class LogDisplay(val dateStr: String, val timeStr: String = "", val content: String = "")
