/*
 * Builds a profile screen with a two-page pager, the local user's nickname and avatar, and their
 * VIP status. onCreate runs once per creation: it inflates the binding, wires the back button and
 * the radio toggle, attaches the pager adapter, and then fills the header from UserManager.
 */
package com.ralvolio.translator.module.renewal

import android.os.Bundle
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.UserManager
import com.bumptech.glide.Glide
import com.ralvolio.translator.DateFormatter
import com.ralvolio.translator.FragmentListAdapter
import androidx.databinding.DataBindingUtil
import com.ralvolio.translator.ActivityRenewalManagerBinding
import com.ralvolio.translator.R
import com.ralvolio.translator.RecyclerListFragment
import com.ralvolio.translator.StartFragment
import com.ralvolio.translator.StatusBarUtils

@Deprecated("不再使用")
class RenewalManagerActivity : AppCompatActivity() {

    lateinit var mBinding: ActivityRenewalManagerBinding

    companion object{
        const val DEFAULT_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated with a null parent and then passed to setContentView, so
        // mBinding.root becomes the whole content view.
        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_renewal_manager, null, false)
        StatusBarUtils.setLightStatusBar(window, false)
        setContentView(mBinding.root)
        // Swiping is turned off, so the page changes only through the toggle listener below.
        mBinding.viewPager.isUserInputEnabled = false
        mBinding.back.setOnClickListener {
            finish()
        }
        mBinding.toggle.setOnCheckedChangeListener(object :
            RadioGroup.OnCheckedChangeListener{
            override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
                // btnRenewal maps to page 0 and btnManager to page 1; any other id falls back to
                // page 0.
                mBinding.viewPager.currentItem =
                    when(checkedId) {
                        R.id.btnRenewal -> 0
                        R.id.btnManager -> 1
                        else -> 0
                    }
            }
        })
        // The list order must match the indexes above: StartFragment is page 0 and
        // RecyclerListFragment is page 1.
        mBinding.viewPager.adapter = FragmentListAdapter(this, arrayListOf(
            StartFragment(),
            RecyclerListFragment()
        ))

        // With no local user info, the nickname and avatar keep their layout defaults.
        UserManager.getLocalUserInfo()?.let { info->
            mBinding.nickname.text = info.nickName

            Glide.with(this)
                .load(info.avatar)
                .placeholder(R.drawable.ic_avatar_defeat)
                .error(R.drawable.ic_avatar_defeat)
                .into(mBinding.avatar)
        }

        if (UserManager.isVip()) {
            mBinding.ivSubVipTag.visibility = View.VISIBLE
            val expireTime = UserManager.vipExpireTimeTimestamp()
            // A permanent VIP is checked first, so its expire time is never shown; when neither
            // case matches, vipExpire keeps its previous text.
            when {
                UserManager.isForeverVip() -> {
                    mBinding.vipExpire.text = getString(R.string.permanent)
                }
                expireTime > 0 -> {
                    val expireTimeString = DateFormatter.format(expireTime, "yyyy-MM-dd")
                    mBinding.vipExpire.text = getString(R.string.vip_time, expireTimeString)
                }
            }
        } else {
            mBinding.ivSubVipTag.visibility = View.GONE
            mBinding.vipExpire.text = getString(R.string.not_open)
        }
    }
}
