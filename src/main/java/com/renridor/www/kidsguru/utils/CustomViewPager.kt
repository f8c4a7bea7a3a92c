package com.renridor.www.kidsguru.utils

import android.content.Context
import android.util.AttributeSet
import androidx.viewpager.widget.ViewPager

/** The ViewPager of the picture pager's layout. */
class CustomViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs)
