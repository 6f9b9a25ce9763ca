package com.dravovel.mobileirdc.data.model.entity

/** A state change the cloud-game screen reports to AppViewModel.reasonEvent: its kind and its state. */
data class StateEvent(val type: Int, val state: Int)
