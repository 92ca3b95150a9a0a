package app.fiction.core.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.lorlaro.fiction.activity.PairActivity;
import com.lorlaro.fiction.activity.PocketActivity;
import com.lorlaro.fiction.activity.ShakeFoodActivity;
import com.lorlaro.fiction.databinding.FragmentFxBinding;

/** 发现：塔罗牌、星座配对、摇一摇吃什么 */
public class PairFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentFxBinding binding = FragmentFxBinding.inflate(inflater, container, false);
        binding.ivFxLottery.setOnClickListener(v -> startActivity(new Intent(getActivity(), PocketActivity.class)));
        binding.ivFxPair.setOnClickListener(v -> startActivity(new Intent(getActivity(), PairActivity.class)));
        binding.ivFxShakeFood.setOnClickListener(v -> startActivity(new Intent(getActivity(), ShakeFoodActivity.class)));
        return binding.getRoot();
    }
}
