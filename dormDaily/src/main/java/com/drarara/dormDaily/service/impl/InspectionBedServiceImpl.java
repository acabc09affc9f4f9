/*
 * Records the per-bed results of a dormitory inspection, together with the per-item student
 * deductions that hang off each bed record. bedRegister upserts the bed record keyed by bed id and
 * inspection id. It then saves each submitted item through IInspectionStudentService against that
 * record's id. The other methods are plain mapper reads by inspection, bed or room.
 */
package com.drarara.dormDaily.service.impl;

import cn.hutool.core.collection.CollUtil;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.drarara.dormDaily.dto.InspectRegisterDTO;
import com.drarara.dormDaily.dto.InspectRegisterItemDTO;
import com.drarara.dormDaily.entity.InspectionBed;
import com.drarara.dormDaily.mapper.InspectionBedMapper;
import com.drarara.dormDaily.service.IInspectionBedService;
import com.drarara.dormDaily.service.IInspectionStudentService;
import com.drarara.dormDaily.vo.InspectionBedVO;

import java.util.List;

import lombok.AllArgsConstructor;
import org.springblade.core.mp.basic.BasicServiceImpl;
import org.springblade.core.tool.api.R;
import org.springframework.stereotype.Service;

/**
 * 学生内务检查 服务实现类
 *
 */
@Service
@AllArgsConstructor
public class InspectionBedServiceImpl extends BasicServiceImpl<InspectionBedMapper, InspectionBed> implements IInspectionBedService {
    private IInspectionStudentService inspectionStudentService;

    @Override
    public IPage<InspectionBedVO> selectInspectionBedPage(IPage<InspectionBedVO> page, InspectionBedVO inspectionBed) {
        return page.setRecords(baseMapper.selectInspectionBedPage(page, inspectionBed));
    }

    /**
     * 床位检查登记
     *
     * @param registerDTO
     */
    @Override
    public R bedRegister(InspectRegisterDTO registerDTO) {
        // The pair of bed id and inspection id identifies the bed record. selectOne expects at
        // most one matching row.
        InspectionBed inspectionBed = baseMapper.selectOne(Wrappers.<InspectionBed>lambdaQuery()
            .eq(InspectionBed::getBedId, registerDTO.getBedId()).eq(InspectionBed::getInspectionId, registerDTO.getInspectionId()));
        if (inspectionBed == null) {
            inspectionBed = new InspectionBed();
            inspectionBed.setInspectionId(registerDTO.getInspectionId());
            inspectionBed.setBedId(registerDTO.getBedId());
            // The student is set only when the record is created, so re-registering an existing
            // bed keeps its original student.
            inspectionBed.setStudentId(registerDTO.getStudentId());
        }
        // Photo, remark and deduction are overwritten on every call, including with null values
        // from the DTO.
        inspectionBed.setBedPhoto(registerDTO.getPhoto());
        inspectionBed.setCheckRemark(registerDTO.getRemark());
        inspectionBed.setDeductPointsBed(registerDTO.getDeductPoints());
        // After an insert, saveOrUpdate leaves the generated id on the entity. The item rows below
        // depend on that id, so this save has to come first.
        Boolean resBol = saveOrUpdate(inspectionBed);
        if (resBol)
        {
            List<InspectRegisterItemDTO> inspectionList = registerDTO.getInspections();
            // Items are written only when the bed save succeeded. A null or empty item list writes
            // nothing.
            if (CollUtil.isNotEmpty(inspectionList))
            {
                for (InspectRegisterItemDTO itemDTO: inspectionList)
                {
                    // Each item is upserted by bed record id and item id, so registering the same
                    // bed again updates the deductions instead of adding rows.
                    inspectionStudentService.saveByItemDTO(itemDTO, inspectionBed.getId());
                }
            }
        }
        // The bed entity is returned whether or not the save succeeded.
        return R.data(inspectionBed);
    }

    /**
     * 获取床位检查详情
     *
     * @param inspectionId
     */
    @Override
    public List<InspectionBed> getBedInspectDetail(Long inspectionId)
    {
        return baseMapper.selectList(Wrappers.<InspectionBed>lambdaQuery().
            eq(InspectionBed::getInspectionId, inspectionId));
    }

    @Override
    public InspectionBed selectByInspectionId(long inspectionId, long bedId) {
        return baseMapper.selectByInspectionId(inspectionId,bedId);
    }

    /**
     * 根据roomId查询查询所有床位，学生信息
     *
     * @param roomId
     */
    @Override
    public List<InspectionBedVO> queryByRoomId(Long inspectionId,Long roomId) {
        // The mapper takes roomId first, the reverse of this method's parameter order.
        return baseMapper.queryByRoomId(roomId,inspectionId);
    }

}
