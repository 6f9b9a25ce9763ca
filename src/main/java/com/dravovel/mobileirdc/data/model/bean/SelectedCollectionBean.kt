package com.dravovel.mobileirdc.data.model.bean

/** The home feed's collection card names the collection it opens so; it is the same bean. */
typealias SelectedCollectionBean = GameCollectionDetailsBean
