/*
 * Spring service that reads and writes daily dormitory hygiene inspection records, each tied to
 * one room and one check time. Listing and detail methods narrow queries by the caller's role,
 * fill in creator names and grade labels from the "dorm_inspection_grade" dictionary, and several
 * of them derive a score as 100 minus the student and room deductions. Registration finds or
 * creates the record through getInspection, saves room or bed items, then rebuilds both deduction
 * totals from the stored rows. The remaining methods cover per-user summaries, previous/next room
 * navigation, a same-day check and an Excel import.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.lang.Assert;
import cn.hutool.core.util.StrUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.basedata.dto.StudentDTO;
import com.drarara.basedata.entity.Teacher;
import com.drarara.basedata.feign.IClassTeacherClient;
import com.drarara.basedata.feign.IStudentClient;
import com.drarara.basedata.feign.ITeacherClient;
import com.drarara.dormDaily.constant.CommonConstant;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.dto.InspectRegisterItemDTO;
import com.drarara.dormDaily.entity.Inspection;
import com.drarara.dormDaily.entity.InspectionBed;
import com.drarara.dormDaily.excel.template.InspectionTemplate;
import com.drarara.dormDaily.mapper.InspectionMapper;
import com.drarara.dormDaily.service.IInspectionBedService;
import com.drarara.dormDaily.service.IInspectionItemService;
import com.drarara.dormDaily.service.IInspectionRoomService;
import com.drarara.dormDaily.service.IInspectionService;
import com.drarara.dormDaily.service.IInspectionStudentService;
import com.drarara.dormDaily.service.IInspectorService;
import com.drarara.dormDaily.vo.InspectionBedVO;
import com.drarara.dormDaily.vo.InspectionRoomVO;
import com.drarara.dormDaily.vo.InspectionStudentVO;
import com.drarara.dormDaily.vo.InspectionVO;
import com.drarara.dormStay.feign.IStudentbedClient;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import lombok.AllArgsConstructor;
import lombok.extern.slf4j.Slf4j;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.secure.BladeUser;
import org.springblade.core.secure.utils.SecureUtil;
import org.springblade.core.tool.api.R;
import org.springblade.core.tool.api.ResultCode;
import org.springblade.core.tool.utils.BeanUtil;
import org.springblade.system.cache.DictBizCache;
import org.springblade.system.cache.SysCache;
import org.springblade.system.entity.DictBiz;
import org.springblade.system.user.entity.User;
import org.springblade.system.user.feign.IUserClient;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.transaction.interceptor.TransactionAspectSupport;

/**
 * 日常内务违纪记录 服务实现类
 *
 */

@AllArgsConstructor
@Slf4j
@Service
public class InspectionServiceImpl extends BasicServiceImpl<InspectionMapper, Inspection> implements IInspectionService {

    /**
     * All collaborators are final-less fields filled through the Lombok all-args constructor, so
     * Spring injects every one of them at construction.
     */
    private IInspectionRoomService inspectionRoomService;

    private IInspectionBedService iInspectionBedService;

    private IInspectionStudentService iInspectionStudentService;

    private IUserClient userClient;

    private IClassTeacherClient classTeacherClient;

    private IStudentClient studentClient;

    private IStudentbedClient iStudentbedClient;

    private IInspectorService inspectorService;

    private ITeacherClient teacherClient;

    private IInspectionItemService iInspectionItemService;


    /**
     * Adjusts the query object in place before the mapper call: grade name to score range,
     * "start,end" date to two bounds, role-based scoping, and a LIKE pattern for the creator name.
     */
    @Override
    public IPage<InspectionVO> selectInspectionPage(IPage<InspectionVO> page, InspectionVO inspection) {
        //按等级名称查出对应的分数区间
        List<DictBiz> bizList = DictBizCache.getList("dorm_inspection_grade");
        // A grade entry's remark is its display name, its dictValue the lower score bound and its
        // dictKey the upper bound; e.g. an entry with value "80", key "89" whose remark equals the
        // requested level sets levelMin 80 and levelMax 89.
        if(inspection.getLevelValue()!=null) {
            bizList.forEach(biz -> {
                if (inspection.getLevelValue().equals(biz.getRemark())) {
                    // Both bounds are parsed with Integer.parseInt, so a non-numeric dictionary
                    // key or value throws NumberFormatException.
                    inspection.setLevelMin(Integer.parseInt(biz.getDictValue()));
                    inspection.setLevelMax(Integer.parseInt(biz.getDictKey()));
                }
            });
        }
        //拆分查询时间
        if(inspection.getDate()!=null&&!"".equals(inspection.getDate())){
            // The date field must be a comma-separated pair; the first part becomes the start and
            // the second the end, and a value with no comma fails on index 1.
            inspection.setStartTime(inspection.getDate().split(",")[0]);
            inspection.setEndTime(inspection.getDate().split(",")[1]);
        }
        //处理部门管理员数据权限
        if(SecureUtil.getUser().getRoleName().equals("dept_manager")){
            Teacher teacher=teacherClient.getTeacherById(String.valueOf(SecureUtil.getUserId())).getData();
            inspection.setCheckDeptId(teacher.getDeptId());
        }
        //处理员负责班级的数据权限
        else if(SecureUtil.getUser().getRoleName().equals("headmaster")||SecureUtil.getUser().getRoleName().equals("tutor")){
            R<List<com.drarara.basedata.entity.Class>> r=classTeacherClient.selectClassListByTeacherId(String.valueOf(SecureUtil.getUserId()));
            List<Long> classIds = new ArrayList<>();
            if(r.isSuccess()&&r.getData()!=null){
               if(r.getData()!=null&&r.getData().size()>0){
                   classIds=r.getData().stream().map(c->c.getId()).collect(Collectors.toList());
                }
            }else{
                // A failed class lookup leaves a list holding one null, while a successful but
                // empty lookup leaves an empty list, so the two cases reach the mapper
                // differently.
                classIds.add(null);
            }
            inspection.setClassLongIds(classIds);
        }
        if(StrUtil.isNotBlank(inspection.getCreateUserName())){
            // Wrapping in % turns the creator name into a contains-match for a LIKE clause.
            inspection.setCreateUserName("%"+inspection.getCreateUserName()+"%");
        }
        // The mapper receives the page object, so paging limits and totals are applied to it
        // during the query.
        List<InspectionVO> list = baseMapper.selectInspectionPage(page, inspection);
        list.forEach(vo -> {
            if(vo.getCreateUser()!=null){
                // One remote user lookup is made per row with a creator, replacing the name with
                // the user's real name when data comes back.
                R<User> user = userClient.userInfoById(vo.getCreateUser());
                if(user!=null&&user.getData()!=null){
                    vo.setCreateUserName(user.getData().getRealName());
                }
            }
            if(vo.getScore()!=null) {
                // Every grade entry whose inclusive range holds the score sets the level, so with
                // overlapping ranges the last match wins and with no match the level stays unset.
                bizList.forEach(biz -> {
                    int max = Integer.parseInt(biz.getDictKey());
                    int min = Integer.parseInt(biz.getDictValue());
                    String remark = biz.getRemark();
                    if (vo.getScore() >= min && vo.getScore() <= max) {
                        vo.setLevel(remark);
                    }
                });
            }
        });
        return page.setRecords(list);
    }

    /**
     * Returns R.data(null) when no record matches; otherwise score = 100 − deductPoints −
     * deductPointsRoom, e.g. 5 and 3 give 92, with null deductions counted as 0.
     */
    @Override
    public R inspectRegisterDetail(InspectRegisterDTO registerDTO) {
        Inspection inspection = getInspection(registerDTO);
        InspectionVO vo = inspection == null ? null : BeanUtil.copyProperties(inspection,InspectionVO.class);
        if(vo!=null) {
            int score=100;
            if(vo.getDeductPoints()!=null){
                score-=vo.getDeductPoints();
            }
            if(vo.getDeductPointsRoom()!=null){
                score-=vo.getDeductPointsRoom();
            }
            vo.setScore(score);
            // Room item rows and bed rows are attached by the record's id, so both lists describe
            // exactly this inspection.
            List<InspectionRoomVO> listInspectionRoom = inspectionRoomService.selectByInspectionId(inspection.getId());
            vo.setListInspectionRoom(listInspectionRoom);
            List<InspectionBed> listBed = iInspectionBedService.getBedInspectDetail(inspection.getId());
            vo.setListBed(listBed);
        }
        return R.data(vo);
    }

    /**
     * Same lookup as inspectRegisterDetail but returns the bare view with room items only, or null
     * when no record matches.
     */
    @Override
    public InspectionVO inspectRoomDetail(InspectRegisterDTO registerDTO)  {
        Inspection inspection = getInspection(registerDTO);
        InspectionVO vo = inspection == null ? null : BeanUtil.copyProperties(inspection,InspectionVO.class);
        if(vo!=null) {
            List<InspectionRoomVO> listInspectionRoom = inspectionRoomService.selectByInspectionId(inspection.getId());
            vo.setListInspectionRoom(listInspectionRoom);
        }
        return vo;
    }

    @Override
    public R inspectBedDetail(InspectRegisterDTO registerDTO) {
        Inspection inspection = getInspection(registerDTO);
        InspectionBedVO vo = new InspectionBedVO();
        if(inspection!=null&&inspection.getId()!=null&&registerDTO.getBedId()!=null) {
            InspectionBed inspectionBed = iInspectionBedService.selectByInspectionId(inspection.getId(),registerDTO.getBedId());
            if(inspectionBed!=null) {
                vo = BeanUtil.copyProperties(inspectionBed, InspectionBedVO.class);
                if(vo.getStudentId()!=null) {
                    // The student is looked up only for beds with a student id, and attached only
                    // when the remote call reports success.
                    R<StudentDTO> res = studentClient.getStudentById(vo.getStudentId().toString());
                    if(res.isSuccess()) {
                        vo.setStudent(res.getData());
                    }
                }
                List<InspectionStudentVO> list = iInspectionStudentService.selectByInspectionBedId(inspectionBed.getId());
                vo.setListInspectionStudent(list);
            }
        }
        return R.data(vo);
    }

    /**
     * Order matters: the record must be saved first so it has an id, bed items are then written
     * against that id, and only afterwards are the totals summed from storage and written back; a
     * runtime exception at any step rolls the whole registration back.
     */
    @Override
    @Transactional
    public R inspectRegister(InspectRegisterDTO registerDTO) {
        Inspection inspection = getInspection(registerDTO);
        inspection = roomRegister(registerDTO, inspection);
        if(CommonConstant.INSPECTION_TYPE_STUDENT.equals(registerDTO.getInspectionType())) {
            // The id assigned by saveOrUpdate in roomRegister is copied into the DTO because
            // bedRegister reads it from there.
            registerDTO.setInspectionId(inspection.getId());
            iInspectionBedService.bedRegister(registerDTO);
        }

        // The room total is rebuilt from every stored room row of this record, not only from this
        // request; e.g. rows with 2 and 3 points give 5, rows with null points add nothing.
        int deductPointsRoom = 0;
        List<InspectionRoomVO> roomList = inspectionRoomService.selectByInspectionId(inspection.getId());
        if(roomList.size() > 0) {
            for(InspectionRoomVO vo : roomList) {
                if(vo.getDeductPoints()!=null) {
                    deductPointsRoom += vo.getDeductPoints();
                }
            }
        }

        int deductPoints = 0;
        // Student deductions are likewise summed across all stored student rows of the record.
        List<InspectionStudentVO> studentList = iInspectionStudentService.queryListByInspectionId(inspection.getId());
        if(studentList.size() > 0) {
            for(InspectionStudentVO vo : studentList) {
                if(vo.getDeductPoints()!=null) {
                    deductPoints += vo.getDeductPoints();
                }
            }
        }

        inspection.setDeductPoints(deductPoints);
        inspection.setDeductPointsRoom(deductPointsRoom);
        // The second write stores both totals on the record that roomRegister already saved.
        updateById(inspection);

        return R.success("检查登记成功！");
    }

    /**
     * A missing record is created from the DTO's room id and check time; photo and remark are
     * overwritten only for dormitory-type checks.
     */
    public Inspection roomRegister(InspectRegisterDTO registerDTO, Inspection inspection) {
        if(inspection==null) {
            inspection = new Inspection();
            inspection.setRoomId(registerDTO.getRoomId());
            inspection.setCheckTime(registerDTO.getCheckTime());
        }
        if(CommonConstant.INSPECTION_TYPE_DORM.equals(registerDTO.getInspectionType())) {
            inspection.setRoomPhoto(registerDTO.getPhoto());
            inspection.setCheckRemark(registerDTO.getRemark());
        }
        Boolean resBol=saveOrUpdate(inspection);
        // Room items are saved only when the record write succeeded and the check is
        // dormitory-type, each linked to the record's id.
        if(resBol&&CommonConstant.INSPECTION_TYPE_DORM.equals(registerDTO.getInspectionType())) {
            List<InspectRegisterItemDTO> inspectionList = registerDTO.getInspections();
            if(CollUtil.isNotEmpty(inspectionList)){
                for(InspectRegisterItemDTO itemDTO : inspectionList) {
                    inspectionRoomService.saveByItemDTO(itemDTO, inspection.getId());
                }
            }
        }
        // Returns the saved record, whose id is set after saveOrUpdate, for callers that attach
        // further rows.
        return inspection;
    }

    /**
     * An explicit inspection id takes precedence; otherwise the pair of room id and check time
     * identifies the record, and selectOne fails if more than one row matches.
     */
    public Inspection getInspection(InspectRegisterDTO registerDTO) {
        if(registerDTO.getInspectionId()!=null){
            return baseMapper.selectOne(Wrappers.<Inspection>lambdaQuery().eq(Inspection::getId,registerDTO.getInspectionId()));
        }else {
            return baseMapper.selectOne(Wrappers.<Inspection>lambdaQuery()
                    .eq(Inspection::getRoomId,registerDTO.getRoomId())
                    .eq(Inspection::getCheckTime,registerDTO.getCheckTime()));
        }
    }

    @Override
    public R selectRoomCheckedRecord(IPage<InspectionVO> page, String roomInfo) {
        // Records are filtered by the current user's id and by room text as a prefix; a null
        // roomInfo becomes "%" and matches every room.
        Long userId=SecureUtil.getUserId();
        log.info("userId is {}",userId);
        page.setRecords(baseMapper.selectRoomCheckedRecord(page,userId,StrUtil.nullToEmpty(roomInfo)+"%"));
        return R.data(page);
    }

    /**
     * Builds the current user's summary for records whose time text starts with the given prefix:
     * total, pass and fail counts, each with its records grouped by checkMonth.
     */
    @Override
    public R selectStudentCheckedRecord(String time) {
        Long userId=SecureUtil.getUserId();
        log.info("userId is {}, time is {}",userId,time);
        // The pass mark comes from the DORM_PASS_NUMBER system parameter and is parsed once per
        // row, so a missing or non-numeric value throws.
        String passNum = SysCache.getParamByKey("DORM_PASS_NUMBER");

        List<InspectionVO> list = baseMapper.selectStudentCheckedRecord(userId,time+"%");
        list.forEach(vo->{
            int score=100;
            if(vo.getDeductPoints()!=null){
                score-=vo.getDeductPoints();
            }
            if(vo.getDeductPointsRoom()!=null){
                score-=vo.getDeductPointsRoom();
            }
            vo.setScore(score);
            // A score at or above the pass mark passes; e.g. with a mark of 60, 92 is labelled 及格
            // and 55 未及格.
            if(score>=Integer.parseInt(passNum)){
                vo.setPassInfo("及格");
            }else{
                vo.setPassInfo("未及格");
            }
        });
        Map result=new HashMap();
        result.put("CNTALL",list.size());
        // groupingBy rejects null keys, so every returned row needs a checkMonth.
        Map<String, List<InspectionVO>> recordAll = list.stream().collect(Collectors.groupingBy(InspectionVO::getCheckMonth));
        result.put("RECORDALL",recordAll);

        List<InspectionVO> lstPass = list.stream().filter(vo->"及格".equals(vo.getPassInfo())).collect(Collectors.toList());
        result.put("CNTPASS",lstPass.size());
        Map<String, List<InspectionVO>> recordPass = lstPass.stream().collect(Collectors.groupingBy(InspectionVO::getCheckMonth));
        result.put("RECORDPASS",recordPass);

        List<InspectionVO> lstNoPass = list.stream().filter(vo->"未及格".equals(vo.getPassInfo())).collect(Collectors.toList());
        result.put("CNTNOPASS",lstNoPass.size());
        Map<String, List<InspectionVO>> recordNoPass = lstNoPass.stream().collect(Collectors.groupingBy(InspectionVO::getCheckMonth));
        result.put("RECORDNOPASS",recordNoPass);
        return R.data(result);
    }

    /**
     * Lists records for the classes taught by the current user, optionally narrowed to chosen
     * class ids, score levels and a contains-match query key.
     */
    @Override
    public R selectTeacherCheckedRecord(IPage<InspectionVO> page,InspectionVO inspectionVO) {
        Long userId=SecureUtil.getUserId();
        log.info("userId is {}",userId);
        R<List<com.drarara.basedata.entity.Class>> r=classTeacherClient.selectClassListByTeacherId(userId.toString());
        if(r.isSuccess()&&r.getData()!=null) {
            inspectionVO.setClassList(r.getData());
            // A teacher with no classes gets R.data(null) instead of a page.
            if(CollUtil.isEmpty(inspectionVO.getClassList())||inspectionVO.getClassList().size()<1){
                return R.data(null);
            }
            String[] ids = StrUtil.split(inspectionVO.getClassIds(), ",");
            // The class-id filter is set only when the comma list yields at least one id.
            if(ids.length>0){
                inspectionVO.setClassIdList(Arrays.asList(ids));
            }
            //将分数等级转换为分数区间
            String[] scores = StrUtil.split(inspectionVO.getScoreLevel(), ",");
            List<Map> scoreList=new ArrayList<>();
            for(String score:scores){
                Map scoreMap=new HashMap();
                switch (score){
                    case "1":
                       scoreMap.put("minScore",100);
                       scoreMap.put("maxScore",101);
                        break;
                    case "2":
                        scoreMap.put("minScore",90);
                        scoreMap.put("maxScore",99);
                        break;
                    case "3":
                        scoreMap.put("minScore",80);
                        scoreMap.put("maxScore",89);
                        break;
                    case "4":
                        scoreMap.put("minScore",0);
                        scoreMap.put("maxScore",79);
                        break;
                    default:
                        scoreMap.put("minScore",0);
                        scoreMap.put("maxScore",79);
                }
                scoreList.add(scoreMap);
            }
            inspectionVO.setScoreList(scoreList);
            if(StrUtil.isNotBlank(inspectionVO.getQueryKey())){
                inspectionVO.setQueryKey("%"+inspectionVO.getQueryKey()+"%");
            }
            // Scores are recomputed per row as 100 minus both deductions, the same rule used in
            // the detail and summary methods.
            List<InspectionVO> list = baseMapper.selectTeacherCheckedRecord(page,inspectionVO);
            list.forEach(vo->{
                int score=100;
                if(vo.getDeductPoints()!=null){
                    score-=vo.getDeductPoints();
                }
                if(vo.getDeductPointsRoom()!=null){
                    score-=vo.getDeductPointsRoom();
                }
                vo.setScore(score);
            });
            page.setRecords(list);
            return R.data(page);
        }
        // Reached only when the class lookup fails or returns no data.
        return R.fail("辅导员带班信息获取失败");
    }

    /**
     * Returns the record dates the mapper finds for the current user's classes; a failed class
     * lookup sends an empty id list to the mapper.
     */
    @Override
    public R getRecordDate() {
        Long userId=SecureUtil.getUserId();
        log.info("userId is {}",userId);
        R<List<com.drarara.basedata.entity.Class>> r=classTeacherClient.selectClassListByTeacherId(userId.toString());
        List<com.drarara.basedata.entity.Class> classList = new ArrayList<>();
        if(r.getCode()==ResultCode.SUCCESS.getCode()&&r.getData()!=null) {
            classList=r.getData();
        }

        List<Long> list = new ArrayList<>();
        classList.forEach(c->list.add(c.getId()));
        List<String> listDate = baseMapper.getRecordDate(list);
        return R.data(listDate);
    }

    @Override
    public R checkInspectRoom(Long roomId) {
        // Hutool's Assert.notNull throws IllegalArgumentException with the given message when the
        // room or user id is null.
        Assert.notNull(roomId,"房间id不能为空");
        Long userId= SecureUtil.getUserId();
        Assert.notNull(userId,"用户身份获取失败");
        log.info("userId is {}",userId);
        // Rooms outside the inspector's assigned scope are rejected before any record lookup.
        boolean canBol = inspectorService.checkCanInspect(userId, roomId);
        if(!canBol){
            return R.fail("指定房间不在您的检查范围内！");
        }
        // Check times are stored at the start of the day, so today's record is found by matching
        // today at 00:00; true means the room already has one.
        Inspection inspection=getOne(Wrappers.<Inspection>lambdaQuery()
                .eq(Inspection::getRoomId,roomId)
                .eq(Inspection::getCheckTime, LocalDateTime.of(LocalDate.now(), LocalTime.MIN)));
        if(inspection!=null){
            return R.data(true);
        }
        return R.data(false);
    }

    /**
     * Assembles one screen for a room: stay information, the current inspection detail, the
     * inspector's overall progress, and the previous and next rooms in the inspector's list.
     */
    @Override
    public R getInspectionDetailsByRoomId(InspectRegisterDTO inspectRegisterDTO) {
        if(inspectRegisterDTO!=null&&inspectRegisterDTO.getRoomId()!=null) {
            Map<String,Object> result = new HashMap<>();
            //获取住宿信息
            R dormInfo = iStudentbedClient.getDormInfo(inspectRegisterDTO.getRoomId());
            // Stay information and inspection detail are added only when their calls report
            // success, so either key may be absent.
            if(dormInfo.getCode()==ResultCode.SUCCESS.getCode()){
                result.put("dormInfo",dormInfo.getData());
            }
            //获取违纪信息
            R inspect = inspectRegisterDetail(inspectRegisterDTO);
            if(inspect.getCode()==ResultCode.SUCCESS.getCode()){
                result.put("inspect",inspect.getData());
            }
            //返回检查情况
            Map<String, Object> mapSituation = inspectorService.selectCheckRoomSituation();
            result.put("mapSituation",mapSituation);
            //获取带检查宿舍列表
            List<Map<String, Object>> roomList = inspectorService.getAllRoomByInspector(inspectRegisterDTO);
            //返回上下翻页
            Map<String, Object> lastRoom = null;
            Map<String, Object> thisRoom = null;
            Map<String, Object> nextRoom = null;

            for(int i=0;i<roomList.size();i++){
                Map<String, Object> room = roomList.get(i);
                // Matching needs the list's ROOMID value to be a String equal to the id's text;
                // otherwise no entry matches and all three neighbours stay null.
                String roomId = String.valueOf(inspectRegisterDTO.getRoomId());
                if(roomId.equals(room.get("ROOMID"))){
                    thisRoom=room;
                    // For a list [A, B, C] with the current room B, lastRoom is A and nextRoom C;
                    // at either end the missing neighbour stays null, and a duplicated id leaves
                    // the last match in place.
                    if(i!=0){
                        lastRoom=roomList.get(i-1);
                    }
                    if(i!=roomList.size()-1){
                        nextRoom=roomList.get(i+1);
                    }
                }
            }
            result.put("lastRoom",lastRoom);
            result.put("thisRoom",thisRoom);
            result.put("nextRoom",nextRoom);
            return R.data(result);
        }
        return R.fail("未获取到房间");
    }

    /**
     * Returns null when the mapper finds no record; otherwise fills the creator's real name and
     * the grade label from the score the mapper returned.
     */
    @Override
    public InspectionVO getDetail(Long inspectionId) {
        InspectionVO vo = baseMapper.getDetail(inspectionId);
        if(vo==null){
            return null;
        }
        List<DictBiz> bizList = DictBizCache.getList("dorm_inspection_grade");
        if(vo.getCreateUser()!=null){
            R<User> user = userClient.userInfoById(vo.getCreateUser());
            if(user!=null&&user.getData()!=null){
                vo.setCreateUserName(user.getData().getRealName());
            }
        }
        if(vo.getScore()!=null) {
            // The grade label follows the same inclusive-range rule as the paged listing, with the
            // last matching entry winning.
            bizList.forEach(biz -> {
                int max = Integer.parseInt(biz.getDictKey());
                int min = Integer.parseInt(biz.getDictValue());
                String remark = biz.getRemark();
                if (vo.getScore() >= min && vo.getScore() <= max) {
                    vo.setLevel(remark);
                }
            });
        }
        return vo;
    }

    /**
     * Each template row becomes a new record without an id, so saveOrUpdate inserts it.
     */
    @Override
    @Transactional
    public boolean importExcel(List<InspectionTemplate> list,BladeUser user) {
        try {
            for (InspectionTemplate template : list) {
                Inspection inspection = new Inspection();
                inspection.setRoomId(template.getRoomId());
                // The sheet's date text must be in yyyy-MM-dd form and is set to midnight,
                // matching the start-of-day check times that checkInspectRoom looks for.
                inspection.setCheckTime(LocalDateTime.parse(template.getCheckTime()+" 00:00:00", DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
                inspection.setCheckUser(template.getUserId());
                inspection.setCheckRemark(template.getCheckRemark());
                // Both deduction columns must hold integer text; a blank or non-numeric cell
                // throws and ends the import.
                inspection.setDeductPoints(Integer.parseInt(template.getDeductPoints()));
                inspection.setDeductPointsRoom(Integer.parseInt(template.getDeductPointsRoom()));
                saveOrUpdate(inspection);
            }
            return true;
        }catch (Exception e) {
            log.error("卫生检查导入失败", e);
            // The exception is caught here and never reaches the transactional proxy, so rollback
            // is marked explicitly; otherwise rows saved before the failure would be committed.
            TransactionAspectSupport.currentTransactionStatus().setRollbackOnly();
            return false;
        }
    }

    /**
     * Returns an empty view when no record has this id; otherwise room items carry their score cap
     * in the name and a final 总扣分 row carries the stored room deduction.
     */
    @Override
    public InspectionVO queryInspection(Long id) {
        InspectionVO vo = new InspectionVO();
        Inspection inspection = baseMapper.selectById(id);
        if(inspection!=null) {
            vo.setRoomPhoto(inspection.getRoomPhoto());
            vo.setCheckRemark(inspection.getCheckRemark());
            List<InspectionRoomVO> roomList = inspectionRoomService.selectByInspectionId(inspection.getId());
            roomList.stream().forEach(room->{
                // Each item name gains its allowed range, e.g. an item with mark 5 becomes the
                // name followed by （0-5分）.
                String name = room.getItemName()+"（0-"+room.getItemMark()+"分）";
                room.setItemName(name);
            });
            InspectionRoomVO inspectionRoomVO = new InspectionRoomVO();
            inspectionRoomVO.setItemName("总扣分");
            inspectionRoomVO.setDeductPoints(inspection.getDeductPointsRoom());
            roomList.add(inspectionRoomVO);
            vo.setListInspectionRoom(roomList);
        }
        if(inspection == null) {
            return vo;
        }
        // Beds are fetched by record id and room id, and each bed's student items get the same
        // range suffix before being attached.
        List<InspectionBedVO> bedList = iInspectionBedService.queryByRoomId(inspection.getId(),inspection.getRoomId());
        if(bedList != null) {
            bedList.stream().forEach(bed->{
                List<InspectionStudentVO> studentList = iInspectionStudentService.selectByInspectionBedId(bed.getId());
                if(studentList != null) {
                    studentList.stream().forEach(stu->{
                        String name = stu.getItemName()+"（0-"+stu.getItemMark()+"分）";
                        stu.setItemName(name);
                    });
                    bed.setListInspectionStudent(studentList);
                }
            });
            vo.setInspectionBedVO(bedList);
        }
        return vo;
    }

    /**
     * Delegates directly to the mapper, passing the check time as the caller's string.
     */
    @Override
    public Inspection queryInspectionByCheckTime(Long roomId, String checkTime) {
        return baseMapper.queryInspectionByCheckTime(roomId,checkTime);
    }
}
