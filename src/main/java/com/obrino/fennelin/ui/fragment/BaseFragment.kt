package com.obrino.fennelin.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Base of the app's fragments: inflates getLayoutId(), then runs initView and initData once, as
 * the view is made. initView comes first: the subclasses find their views there and use them in
 * initData (FileDownFragment, mini's ContentFragment).
 */
abstract class BaseFragment : Fragment() {
    val TAG: String by lazy {
        javaClass.name
    }

    /** The activity this fragment is attached to; null while detached. */
    protected var mContext: Context? = null

    /** The hosting activity, kept from onAttach until onDetach. */
    var lifecycleActivity: FragmentActivity? = null
        private set

    abstract fun getLayoutId(): Int

    open fun initData() {
    }

    open fun initView() {
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        lifecycleActivity = activity
        mContext = activity ?: context
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    override fun onDetach() {
        super.onDetach()
        lifecycleActivity = null
        mContext = null
    }
}
