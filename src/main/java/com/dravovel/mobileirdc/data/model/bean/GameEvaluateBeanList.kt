package com.dravovel.mobileirdc.data.model.bean

/** A page of game evaluations. */
class GameEvaluateBeanList : ArrayList<GameEvaluateBean>()
