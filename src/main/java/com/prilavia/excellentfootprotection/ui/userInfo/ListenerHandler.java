/*
 * Handles clicks from two data-bound user-info layouts. btnClick edits one field on the profile
 * screen, saves it at once through UserResponsitory and navigates up once the save emits.
 * fillClick works on the first-time filling form: each picker only stores its value in
 * UserInfoViewModel, and the commit button validates all fields and saves them together. Each call
 * first stores the clicked layout's binding in a field, and the picker callbacks read that field
 * later when the user confirms. The view model comes from the fragment's ViewModelProvider, so the
 * handler and the fragment share one instance.
 */
package com.prilavia.excellentfootprotection.ui.userInfo;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.base.Strings;
import com.prilavia.excellentfootprotection.R;
import com.prilavia.excellentfootprotection.data.pojo.bo.UserInfo;
import com.prilavia.excellentfootprotection.data.responsitory.UserResponsitory;
import com.prilavia.excellentfootprotection.databinding.FragmentUserInfoFillingBinding;
import com.prilavia.excellentfootprotection.databinding.UserInfoFragmentBinding;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

public class ListenerHandler {

    /**
     * Set by btnClick from the clicked view and null until the first call; pending callbacks read
     * whatever binding the latest btnClick stored.
     */
    UserInfoFragmentBinding userInfoFragmentBinding;

    /**
     * Same role as the field above, but set by fillClick for the filling form.
     */
    FragmentUserInfoFillingBinding fragmentUserInfoFillingBinding;

    /**
     * Obtained through ViewModelProvider(fragment), so it is the same fragment-scoped instance the
     * fragment itself gets.
     */
    UserInfoViewModel mViewModel;
    UserResponsitory userResponsitory;

    private Context context;

    /**
     * The fragment must already be attached here, because the context and the repository both come
     * from fragment.getContext().
     */
    public ListenerHandler(Fragment fragment) {
        this.context = fragment.getContext();
        userResponsitory = new UserResponsitory(fragment.getContext());
        mViewModel = new ViewModelProvider(fragment).get(UserInfoViewModel.class);
    }

    public void btnClick(final View view) {
        // findBinding walks up from the clicked view to its layout root and returns that layout's
        // binding, so the view must sit inside a UserInfoFragmentBinding layout.
        userInfoFragmentBinding = DataBindingUtil.findBinding(view);
        // The returned controller is unused; the call throws IllegalStateException when the view
        // has no NavController, before any dialog opens.
        Navigation.findNavController(view);
        switch (view.getId()) {
            case R.id.birthday:
                /**时间选择器*/
                LocalDate currentDate = LocalDate.now();
                Calendar mincalendar = Calendar.getInstance();
                // Calendar months are zero-based, so 0 is January and the earliest selectable
                // birthday is 1 January 1950.
                mincalendar.set(1950, 0, 1);
                Calendar maxcalendar = Calendar.getInstance();
                LocalDate maxDate = LocalDate.now();
                // getMonthValue is 1-based while Calendar is 0-based, hence the minus one; a
                // current month of March (3) becomes 2. This caps selection at today.
                maxcalendar.set(maxDate.getYear(), maxDate.getMonthValue() - 1, maxDate.getDayOfMonth());
                /**时间选择器*/
                TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        //选中事件回调
                        LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        userInfoFragmentBinding.tvbirth.setText(localDate.toString());
                        UserInfo userInfo = new UserInfo();
                        // YEARS.between counts whole years only, so a birthday whose month and day
                        // fall after today's yields one year less than the plain difference of
                        // years. currentDate is fixed when the birthday row is clicked, not when
                        // the picker closes.
                        userInfo.setAge((int) ChronoUnit.YEARS.between(localDate, currentDate));
                        userInfo.setBirthday(localDate.toString());
                        // Only age and birthday are set on this fresh UserInfo; navigation up runs
                        // when the update emits a record.
                        userResponsitory.updateUserInfo(userInfo).subscribe(record ->
                                Navigation.findNavController(view).navigateUp()
                        );
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setRangDate(mincalendar, maxcalendar)
                        .isDialog(false)
                        .build();
                pvTime.show();
                break;
            case R.id.height:
                // Holds 141 values from 100 to 240, so picker index i means 100 + i centimetres;
                // index 70 gives 170.
                List<Integer> heightList = IntStream.rangeClosed(100, 240).boxed().collect(Collectors.toList());
                OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        Integer integer = heightList.get(options1);
                        userInfoFragmentBinding.tvheight.setText(String.valueOf(integer));
                        // Every value in the list lies within 80–250, so with this list the toast
                        // branch is not reached.
                        if (integer >= 80 && integer <= 250) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.setUserHeight(new BigDecimal(integer));
                            userResponsitory.updateUserInfo(userInfo).subscribe(record ->
                                    Navigation.findNavController(view).navigateUp()
                            );
                        } else {
                            Toast.makeText(context, "请输入正常的身高数值(单位:厘米)", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setTitleText("身高(单位:厘米)").build();

                pickerView.setPicker(heightList);//添加数据
                pickerView.show();
                break;
            case R.id.nickname:
                // Prefilled with the nickname currently shown on the profile screen.
                EditText editText = new EditText(context);
                editText.setText(userInfoFragmentBinding.tvnickname.getText());
                new MaterialAlertDialogBuilder(context)
                        .setTitle("昵称")
                        .setView(editText)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                UserInfo userInfo = new UserInfo();
                                // The text is sent as typed; an empty field is sent as an empty
                                // string.
                                userInfo.setNickname(editText.getText().toString());
                                userResponsitory.updateUserInfo(userInfo).subscribe(record ->
                                        Navigation.findNavController(view).navigateUp()
                                );
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.sex:
                // The array index is the gender code that gets stored: 0, 1 or 2.
                String[] str = {"保密", "男", "女"};
                List<String> strList = new ArrayList<>(Arrays.asList(str));
                new MaterialAlertDialogBuilder(context)
                        .setTitle("性别")
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton("取消", null)
                        //setSingleChoiceItems这个方法有三个参数，第一个是单选框的数据集合，第二个是默认勾选
                        .setSingleChoiceItems(str, (strList.indexOf(userInfoFragmentBinding.tvsex.getText().toString())), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {// 点击单选框后的处理
                                // Tapping an item saves at once; the positive button adds nothing
                                // further.
                                UserInfo userInfo = new UserInfo();
                                userInfo.setGender(which);
                                userResponsitory.updateUserInfo(userInfo).subscribe(record -> {
                                            // The shown text changes only after the update emits,
                                            // and then the screen navigates up.
                                            userInfoFragmentBinding.tvsex.setText(str[which]);
                                            Navigation.findNavController(view).navigateUp();
                                        }
                                );
                            }
                        })
                        .show();

                break;
            case R.id.weight:
                // Holds 161 values from 40 to 200, so picker index i means 40 + i kilograms; index
                // 10 gives 50.
                List<Integer> weightList = IntStream.rangeClosed(40, 200).boxed().collect(Collectors.toList());
                OptionsPickerView pickerViewWeight = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        Integer integer = weightList.get(options1);
                        userInfoFragmentBinding.tvweight.setText(String.valueOf(integer));
                        // All list values fall within 20–300, so with this list every choice is
                        // saved.
                        if (integer >= 20 && integer <= 300) {
                            UserInfo userInfo = new UserInfo();
                            userInfo.setBodyWeight(new BigDecimal(integer));
                            userResponsitory.updateUserInfo(userInfo).subscribe(record ->
                                    Navigation.findNavController(view).navigateUp()
                            );
                        } else {
                            Toast.makeText(context, "请输入正常的体重数值(单位:千克)", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setTitleText("体重(单位:千克)").build();

                pickerViewWeight.setPicker(weightList);//添加数据
                pickerViewWeight.show();
                break;
            default:
                break;
        }
    }

    public void fillClick(View v) {
        // Same lookup as in btnClick, but the clicked view must belong to the filling layout.
        fragmentUserInfoFillingBinding = DataBindingUtil.findBinding(v);
        Navigation.findNavController(v);
        switch (v.getId()) {
            case R.id.birthday:
                /**时间选择器*/
                Calendar mincalendar = Calendar.getInstance();
                // Same 1950-to-today range as the profile birthday picker.
                mincalendar.set(1950, 0, 1);
                Calendar maxcalendar = Calendar.getInstance();
                LocalDate maxDate = LocalDate.now();
                maxcalendar.set(maxDate.getYear(), maxDate.getMonthValue() - 1, maxDate.getDayOfMonth());
                /**时间选择器*/
                TimePickerView pvTime = new TimePickerBuilder(context, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        LocalDate localDate = date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
                        fragmentUserInfoFillingBinding.tvbirth.setText(localDate.toString());
                        // LocalDate.toString gives a four-digit year, a two-digit month and a
                        // two-digit day joined by hyphens, which is the form the commit step
                        // parses back.
                        mViewModel.setBirthdayField(new ObservableField<>(localDate.toString()));
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .isDialog(false)
                        .setRangDate(mincalendar, maxcalendar)
                        .build();
                pvTime.show();
                break;
            // The checks run in order and stop at the first missing field, showing one toast and
            // saving nothing.
            case R.id.btn_commit:
                if (Strings.isNullOrEmpty(mViewModel.getNickName().get())) {
                    Toast.makeText(context, "请填写昵称", Toast.LENGTH_SHORT).show();
                    return;
                }
                // -1 marks that no gender has been chosen; 0 is a real choice here, so only -1 is
                // rejected.
                if (mViewModel.getGender().get() == -1) {
                    Toast.makeText(context, "请填写性别", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Zero marks an unset height or weight; the pickers can only store values of 100
                // or more for height and 40 or more for weight.
                if (mViewModel.getUserHeight().get() == 0) {
                    Toast.makeText(context, "请填写身高", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (mViewModel.getBodyWeight().get() == 0) {
                    Toast.makeText(context, "请填写体重", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (Strings.isNullOrEmpty(mViewModel.getBirthday().get())) {
                    Toast.makeText(context, "请填写生日时间", Toast.LENGTH_SHORT).show();
                    return;
                }

                UserInfo userInfo = new UserInfo();
                LocalDate currentDate = LocalDate.now();
                // The pattern matches the text stored by the birthday picker; text in any other
                // form makes parse throw DateTimeParseException.
                LocalDate birthdayLocalDate = LocalDate.from(DateTimeFormatter.ofPattern("yyyy-MM-dd").parse(mViewModel.getBirthday().get()));
                // Whole years only, truncated the same way as in btnClick before being narrowed to
                // int.
                long age = ChronoUnit.YEARS.between(birthdayLocalDate, currentDate);
                userInfo.setNickname(mViewModel.getNickName().get())
                        .setGender(mViewModel.getGender().get())
                        .setUserHeight(BigDecimal.valueOf(mViewModel.getUserHeight().get()))
                        .setBodyWeight(BigDecimal.valueOf(mViewModel.getBodyWeight().get()))
                        .setAge((int) age)
                        .setBirthday(mViewModel.getBirthday().get())
                ;
                // A result code of 200 shows a success toast and navigates to the main fragment;
                // any other code shows the result's message and stays on the form.
                userResponsitory.updateUserInfo(userInfo).subscribe(result -> {
                    if (result.getCode() == 200) {
                        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
                        Navigation.findNavController(v).navigate(R.id.action_userInfoFillingFragment_to_mainFragment);
                    } else {
                        Toast.makeText(context, result.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            case R.id.height:
                List<Integer> heightList = IntStream.rangeClosed(100, 240).boxed().collect(Collectors.toList());
                OptionsPickerView pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        Integer integer = heightList.get(options1);
                        fragmentUserInfoFillingBinding.tvheight.setText(String.valueOf(integer));
                        if (integer >= 80 && integer <= 250) {
                            // Only the view model is updated; nothing reaches the repository until
                            // commit.
                            mViewModel.setUserHeightField(new ObservableInt(integer));
                        } else {
                            Toast.makeText(context, "请输入正常的身高数值(单位:厘米)", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setTitleText("身高(单位:厘米)").build();

                pickerView.setPicker(heightList);//添加数据
                pickerView.show();
                break;
            case R.id.nickname:
                EditText editText = new EditText(context);
                editText.setText(fragmentUserInfoFillingBinding.tvnickname.getText());
                new MaterialAlertDialogBuilder(context)
                        .setTitle("昵称")
                        .setView(editText)
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Stored in the view model only; the commit check rejects it later
                                // if the text is empty.
                                mViewModel.setNickNameField(new ObservableField<>(editText.getText().toString()));
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
                break;
            case R.id.sex:
                String[] str = {"保密", "男", "女"};
                List<String> strList = new ArrayList<>(Arrays.asList(str));
                new MaterialAlertDialogBuilder(context)
                        .setTitle("性别")
                        .setPositiveButton("保存", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                        .setNegativeButton("取消", null)
                        //setSingleChoiceItems这个方法有三个参数，第一个是单选框的数据集合，第二个是默认勾选
                        .setSingleChoiceItems(str, (strList.indexOf(fragmentUserInfoFillingBinding.tvsex.getText().toString())), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {// 点击单选框后的处理
                                // The tapped index becomes the gender code, so choosing the first
                                // item stores 0, not the unset marker -1.
                                mViewModel.setGenderField(new ObservableInt(which));
                            }
                        })
                        .show();

                break;
            case R.id.weight:
                List<Integer> weightList = IntStream.rangeClosed(40, 200).boxed().collect(Collectors.toList());
                OptionsPickerView pickerViewWeight = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        Integer integer = weightList.get(options1);
                        fragmentUserInfoFillingBinding.tvweight.setText(String.valueOf(integer));
                        if (integer >= 20 && integer <= 300) {
                            // As with height, the value waits in the view model until commit.
                            mViewModel.setBodyWeightField(new ObservableInt(integer));
                        } else {
                            Toast.makeText(context, "请输入正常的体重数值(单位:千克)", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setTitleText("体重(单位:千克)").build();

                pickerViewWeight.setPicker(weightList);//添加数据
                pickerViewWeight.show();
                break;
            default:
                break;
        }
    }
}
