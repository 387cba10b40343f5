package model

typealias ModelLoader<Model, Data> = com.bumptech.glide.load.model.ModelLoader<Model, Data>
typealias ModelLoaderFactory = com.bumptech.glide.load.model.ModelLoaderFactory<Any, Any>
typealias MultiModelLoaderFactory = com.bumptech.glide.load.model.MultiModelLoaderFactory
typealias LoadData<Data> = com.bumptech.glide.load.model.ModelLoader.LoadData<Data>

/** The list settings the filter sheet shows and changes. */
typealias AppFilter = app.flows.PreferencesState

typealias ApplicationModel = application.ApplicationModel
