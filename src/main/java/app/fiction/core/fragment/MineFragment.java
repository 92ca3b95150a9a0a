package app.fiction.core.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlaro.fiction.databinding.FragmentRiliBinding;

/** 日历：页面按钮经 ForrilyCalendarCall 打开节日倒计时和个人设置 */
public class MineFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return FragmentRiliBinding.inflate(inflater, container, false).getRoot();
    }
}
