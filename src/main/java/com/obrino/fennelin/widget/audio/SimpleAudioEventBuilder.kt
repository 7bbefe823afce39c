/*
 * Wires a SimpleAudioAdapter into a view in one call and returns the observable for its events.
 */
package com.obrino.fennelin.widget.audio

@Suppress("unused")
class SimpleAudioEventBuilder(
    val audioView: BaseAudioView<*>,
    val audioResourceFactory: AudioResource.Factory,
    val audioConfig: AudioConfig
) {

    private val mAdapter = SimpleAudioAdapter(audioResourceFactory, audioConfig)

    /**
     * Uses a default config built by AudioConfig.Builder.
     */
    constructor(
        audioView: BaseAudioView<*>,
        audioResourceFactory: AudioResource.Factory
    ) : this(audioView, audioResourceFactory, AudioConfig.Builder().build())

    /**
     * Attaches the adapter, then hands it to the view, which creates or reuses its controller. A
     * second build returns the same observable, whose observe would throw.
     */
    fun build(): AudioEventObservable {
        mAdapter.attach()
        audioView.setAdapter(mAdapter)
        return mAdapter.adapt<AudioEventObservable>()!!
    }

}
